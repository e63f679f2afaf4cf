/*
 * Shows the club's members in a searchable list and lets the current user promote members to
 * trainer or delete them. onCreate reads the stored role, builds the adapter and then loads the
 * members from the repository. Every search keystroke and every confirmed change runs
 * filterMembers, which rebuilds filteredMembers from allMembers and redraws the whole list. The
 * adapter reads filteredMembers directly, so that list should change only through filterMembers,
 * which then notifies the adapter. Which buttons a row shows depends on both that member's role
 * and the viewer's role read at startup.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbero.tennis.databinding.ActivityUserManagementBinding
import com.norbero.tennis.databinding.ItemMemberBinding

class MemberManagementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserManagementBinding
    private lateinit var repository: TennisRepository
    private lateinit var adapter: MemberAdapter

    /**
     * Holds the full result of the last repository load; it is replaced, not edited, on each
     * reload.
     */
    private var allMembers = listOf<Member>()
    /**
     * Cleared and refilled in place by filterMembers; the adapter indexes into it, so its contents
     * must match what was last notified.
     */
    private var filteredMembers = mutableListOf<Member>()

    /**
     * Read once in onCreate; a missing preference falls back to GAST, which gets no delete
     * buttons.
     */
    private var currentUserRole: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUserManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        repository = TennisRepository(this)
        val sharedPref = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        currentUserRole = sharedPref.getString("user_role", "GAST") ?: "GAST"

        // The adapter must exist before loadMembers, because filtering ends by calling
        // notifyDataSetChanged on it and the lateinit field would throw otherwise.
        setupRecyclerView()
        loadMembers()

        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, so each keystroke rescans the full member list.
                filterMembers(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnOpenBilling.setOnClickListener {
           Intent(this, BillingActivity::class.java).apply {
               startActivity(this)
           }
       }
    }

    private fun setupRecyclerView() {
        adapter = MemberAdapter()
        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.adapter = adapter
    }

    private fun loadMembers() {
        allMembers = repository.getClubMembers()
        // The search typed so far stays applied
        filterMembers(binding.etSearchMember.text.toString())
    }

    private fun filterMembers(query: String) {
        filteredMembers.clear()
        // An empty query shows everyone; otherwise a member matches when the lowercased query is a
        // substring of either name, e.g. "mül" matches the last name "Müller".
        if (query.isEmpty()) {
            filteredMembers.addAll(allMembers)
        } else {
            val lowerCaseQuery = query.lowercase()
            for (member in allMembers) {
                if (member.firstName.lowercase().contains(lowerCaseQuery) ||
                    member.lastName.lowercase().contains(lowerCaseQuery)) {
                    filteredMembers.add(member)
                }
            }
        }
        // A full refresh, since filtering can add or remove rows anywhere in the list.
        adapter.notifyDataSetChanged()
    }

    inner class MemberAdapter : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

        inner class MemberViewHolder(val itemBinding: ItemMemberBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val b = ItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MemberViewHolder(b)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // The position indexes filteredMembers, the same list whose size getItemCount reports.
            val member = filteredMembers[position]

            holder.itemBinding.tvMemberName.text = "${member.firstName} ${member.lastName}"
            holder.itemBinding.tvMemberId.text = "ID: ${member.userId}"
            holder.itemBinding.tvMemberRole.text = "Rolle: ${member.role}"

            // Rechte-Management (Trainer ernennen ODER Benutzer löschen)
            if (member.role == "TRAINER" || member.role == "VORSTAND" || member.role == "ENTWICKLER") {
                // A member already in TRAINER, VORSTAND or ENTWICKLER gets no promote button; any
                // other role, GAST included, gets one.
                holder.itemBinding.btnMakeTrainer.visibility = View.GONE
            } else {
                holder.itemBinding.btnMakeTrainer.visibility = View.VISIBLE
                holder.itemBinding.btnMakeTrainer.text = "Ernennen"
                // The listener is set again on each bind because holders are recycled; the lambda
                // captures this row's member, not the holder's position.
                holder.itemBinding.btnMakeTrainer.setOnClickListener {
                    AlertDialog.Builder(this@MemberManagementActivity)
                        .setTitle("Trainer ernennen")
                        .setMessage("Möchtest du ${member.firstName} ${member.lastName} wirklich zum Trainer ernennen?")
                        .setPositiveButton("Ernennen") { _, _ ->
                            repository.updateMemberRole(member.userId, "TRAINER")
                            Toast.makeText(this@MemberManagementActivity, "${member.firstName} ist jetzt Trainer!", Toast.LENGTH_SHORT).show()
                            // Reloads from the repository so the row picks up its new role and
                            // hides the button, while the current search text stays applied.
                            loadMembers()
                        }
                        .setNegativeButton("Abbrechen", null)
                        .show()
                }
            }

            // Unlike promotion, deletion depends on the viewer's role, not the row's, so for
            // VORSTAND or ENTWICKLER it appears on every row.
            if (currentUserRole == "VORSTAND" || currentUserRole == "ENTWICKLER") {
                holder.itemBinding.btnDeleteMember.visibility = View.VISIBLE
                holder.itemBinding.btnDeleteMember.setOnClickListener {
                     AlertDialog.Builder(this@MemberManagementActivity)
                        .setTitle("Mitglied löschen")
                        .setMessage("Möchtest du ${member.firstName} wirklich aus dem Verein löschen?")
                        .setPositiveButton("Löschen") { _, _ ->
                            repository.deleteMember(member.userId)
                            loadMembers() // Liste neu laden
                            Toast.makeText(this@MemberManagementActivity, "Mitglied gelöscht", Toast.LENGTH_SHORT).show()
                        }
                        .setNegativeButton("Abbrechen", null)
                        .show()
                }
            } else {
                // Visibility is set in both branches, so a row never relies on the layout's
                // default state.
                holder.itemBinding.btnDeleteMember.visibility = View.GONE
            }

            // Simulieren gibt es hier nicht
            holder.itemBinding.btnSimulate.visibility = View.GONE
        }

        override fun getItemCount(): Int {
            return filteredMembers.size
        }
    }
}
