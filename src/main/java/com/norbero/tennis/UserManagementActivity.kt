/*
 * Lists club members from TennisRepository, with a name search and a button that gives a member
 * the TRAINER role. The full list is kept in allMembers. filterMembers copies the matching members
 * into filteredMembers, and the inner adapter reads that list directly for its count and its rows.
 * Typing in the search field and changing a role both end in filterMembers. Because filterMembers
 * rereads the search field's text, a reload keeps the current query applied.
 */
package com.norbero.tennis

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbero.tennis.databinding.ActivityUserManagementBinding
import com.norbero.tennis.databinding.ItemMemberBinding

class UserManagementActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserManagementBinding
    private lateinit var repository: TennisRepository
    /**
     * Unfiltered snapshot from the repository; each load replaces it.
     */
    private var allMembers = listOf<Member>()
    /**
     * This is the adapter's backing list. It is changed in place, so every change must be followed
     * by notifyDataSetChanged.
     */
    private val filteredMembers = mutableListOf<Member>()
    private lateinit var adapter: UserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUserManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets.
        setupWindowInsets()

        repository = TennisRepository(this)
        
        // This must come before loadMembers, because filterMembers calls the lateinit adapter and
        // would throw if it were not yet set.
        setupRecyclerView()
        loadMembers()

        // Each edit to the search field refilters from the full list, not from the previous
        // result.
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterMembers(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupRecyclerView() {
        adapter = UserAdapter()
        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.adapter = adapter
    }

    private fun loadMembers() {
        allMembers = repository.getClubMembers()
        // The search typed so far stays applied
        filterMembers(binding.etSearchMember.text.toString())
    }

    /**
     * Matching is a case-insensitive substring test on the first name or the last name, checked
     * separately. For example, "ER" matches a member with last name "Berg", but "anna b" matches
     * neither "anna" nor "berg". An empty query shows everyone.
     */
    private fun filterMembers(query: String) {
        filteredMembers.clear()
        if (query.isEmpty()) {
            filteredMembers.addAll(allMembers)
        } else {
            val lowerQuery = query.lowercase()
            allMembers.forEach { member ->
                if (member.firstName.lowercase().contains(lowerQuery) || 
                    member.lastName.lowercase().contains(lowerQuery)) {
                    filteredMembers.add(member)
                }
            }
        }
        // The whole list is redrawn, since rows can be added or removed anywhere.
        adapter.notifyDataSetChanged()
    }

    inner class UserAdapter : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val b = ItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserViewHolder(b)
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            val member = filteredMembers[position]
            holder.itemBinding.tvMemberName.text = "${member.firstName} ${member.lastName}"
            holder.itemBinding.tvMemberId.text = "ID: ${member.userId}"
            holder.itemBinding.tvMemberRole.text = "Rolle: ${member.role}"

            // Both branches set the button's visibility, because a recycled holder may still carry
            // the state of another member's row.
            if (member.role == "TRAINER" || member.role == "VORSTAND") {
                holder.itemBinding.btnMakeTrainer.visibility = View.GONE
            } else {
                holder.itemBinding.btnMakeTrainer.visibility = View.VISIBLE
                // The listener is reset on each bind, so it acts on the member at this position.
                holder.itemBinding.btnMakeTrainer.setOnClickListener {
                    // The role is written first, so loadMembers reads the changed role and this
                    // row's button is hidden.
                    repository.updateMemberRole(member.userId, "TRAINER")
                    Toast.makeText(this@UserManagementActivity, "${member.firstName} ist jetzt Trainer!", Toast.LENGTH_SHORT).show()
                    // Rereads the members so the new role hides the button; the search stays
                    // applied.
                    loadMembers()
                }
            }
        }

        override fun getItemCount() = filteredMembers.size

        inner class UserViewHolder(val itemBinding: ItemMemberBinding) : RecyclerView.ViewHolder(itemBinding.root)
    }
}
