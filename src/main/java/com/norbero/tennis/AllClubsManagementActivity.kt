/*
 * Lists every club from the repository in a vertical list, one row per club showing its name, code
 * and member count. Tapping a row opens the member list for that club, and the delete button
 * removes the club after the user confirms. The repository must exist before setupRecyclerView
 * runs, because that method reads the club list once. After a deletion, the adapter re-reads all
 * clubs and redraws every row.
 */
package com.norbero.tennis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbero.tennis.databinding.ActivityAllClubsManagementBinding
import com.norbero.tennis.databinding.ItemClubManagementBinding

class AllClubsManagementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAllClubsManagementBinding
    private lateinit var repository: TennisRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAllClubsManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar sizes so content is not drawn under the bars once
        // edge-to-edge is on; returning the insets unconsumed passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Must come before setupRecyclerView, which queries the repository straight away.
        repository = TennisRepository(this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val clubs = repository.getAllClubs()
        val adapter = ClubAdapter(clubs)
        binding.rvClubs.layoutManager = LinearLayoutManager(this)
        binding.rvClubs.adapter = adapter
    }

    /**
     * Each Pair holds the club name first and its code second, as the destructuring in
     * onBindViewHolder expects; clubs is a var so refreshList can swap in a new list.
     */
    inner class ClubAdapter(private var clubs: List<Pair<String, String>>) : RecyclerView.Adapter<ClubAdapter.ClubViewHolder>() {

        inner class ClubViewHolder(val b: ItemClubManagementBinding) : RecyclerView.ViewHolder(b.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubViewHolder {
            val b = ItemClubManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ClubViewHolder(b)
        }

        override fun onBindViewHolder(holder: ClubViewHolder, position: Int) {
            val (clubName, clubCode) = clubs[position]
            // Looked up on every bind, so each row scrolled into view costs one repository query
            // by club name.
            val members = repository.getClubMembers(clubName)

            holder.b.tvClubName.text = clubName
            holder.b.tvClubCode.text = "Code: $clubCode"
            holder.b.tvMemberCount.text = "Mitglieder: ${members.size}"

            // Öffnet die Mitgliederliste des Vereins
            holder.b.root.setOnClickListener {
                val i = Intent(this@AllClubsManagementActivity, MemberListActivity::class.java).apply {
                    // The member list is given the club's name, not its code, under the key
                    // "target_club_name".
                    putExtra("target_club_name", clubName)
                }
                startActivity(i)
            }

            // Löscht den gesamten Verein
            holder.b.btnDeleteClub.setOnClickListener {
                AlertDialog.Builder(this@AllClubsManagementActivity)
                    .setTitle("Verein löschen")
                    .setMessage("Möchtest du den Verein '$clubName' wirklich löschen? Dies kann nicht rückgängig gemacht werden.")
                    .setPositiveButton("Löschen") { _, _ ->
                        repository.deleteClub(clubCode)
                        // Reloads the whole list from the repository rather than removing one
                        // item, so positions follow the stored state; notifyDataSetChanged redraws
                        // all rows.
                        refreshList()
                        Toast.makeText(this@AllClubsManagementActivity, "Verein gelöscht", Toast.LENGTH_SHORT).show()
                    }
                    .setNegativeButton("Abbrechen", null)
                    .show()
            }
        }

        /**
         * Follows whichever list refreshList last assigned.
         */
        override fun getItemCount() = clubs.size

        private fun refreshList() {
            clubs = repository.getAllClubs()
            notifyDataSetChanged()
        }
    }
}
