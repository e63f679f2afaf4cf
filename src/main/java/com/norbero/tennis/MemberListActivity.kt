/*
 * Shows the members of one club as a vertical list of rows, and lets the user act on them
 * according to the role stored in the "TennisAppPrefs" shared preferences. onCreate reads that
 * role and an optional club name from the launching intent, decides which toolbar buttons appear,
 * then calls loadMembers, which adds one row per member through addMemberView. Each data change
 * (delete, ID edit, manual add, bulk test members) goes through TennisRepository and then calls
 * loadMembers again, so the list is always rebuilt from the repository. switchToUser instead
 * rewrites the stored identity and closes the screen.
 */
package com.norbero.tennis

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norbero.tennis.databinding.ActivityMemberListBinding
import com.norbero.tennis.databinding.ItemMemberBinding

class MemberListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMemberListBinding
    private lateinit var repository: TennisRepository
    /**
     * Set once in onCreate from the stored role, and addMemberView reads it, so it must be
     * assigned before the first loadMembers call.
     */
    private var isDev = false
    /**
     * Club whose members are listed. It is null when the intent has no "target_club_name" extra;
     * the repository then gets null, and both add paths fall back to the stored "user_club".
     */
    private var targetClubName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMemberListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // enableEdgeToEdge lets content draw behind the system bars, so the root is padded by
        // their insets to keep rows and buttons out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        repository = TennisRepository(this)
        targetClubName = intent.getStringExtra("target_club_name")

        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // A missing role defaults to "GAST", which shows neither the simulation button nor the add
        // button.
        val globalRole = prefs.getString("user_role", "GAST")
        isDev = (globalRole == "ENTWICKLER")

        if (targetClubName != null) {
            binding.tvTitle.text = "Mitglieder - $targetClubName"
        }

        binding.btnDevSimulate.visibility = if (isDev) View.VISIBLE else View.GONE
        binding.btnDevSimulate.setOnClickListener { simulateMembers() }

        // Both "VORSTAND" and "ENTWICKLER" may add members by hand, while only "ENTWICKLER" sees
        // the simulation button.
        val isAuthorized = globalRole == "VORSTAND" || globalRole == "ENTWICKLER"
        binding.btnAddMemberManually.visibility = if (isAuthorized) View.VISIBLE else View.GONE
        binding.btnAddMemberManually.setOnClickListener { showAddMemberDialog() }

        loadMembers()
    }

    private fun loadMembers() {
        // Every caller reloads after a change, so old rows must be cleared first. Without this,
        // the new list would be appended below the old one and rows would be duplicated.
        binding.layoutMembersContainer.removeAllViews()
        val members = repository.getClubMembers(targetClubName)
        for (member in members) {
            addMemberView(member)
        }
    }

    private fun addMemberView(member: Member) {
        val inflater = LayoutInflater.from(this)
        // Passing false for attachToRoot means the row is added explicitly at the end, after its
        // texts and listeners are set up.
        val itemBinding = ItemMemberBinding.inflate(inflater, binding.layoutMembersContainer, false)
        
        itemBinding.tvMemberName.text = "${member.firstName} ${member.lastName}"
        itemBinding.tvMemberId.text = "ID: ${member.userId}"
        itemBinding.tvMemberRole.text = "Rolle: ${member.role}"

        // The role is read again for each row instead of being taken from onCreate. A null stored
        // value also maps to "GAST".
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        val globalRole = prefs.getString("user_role", "GAST") ?: "GAST"
        
        // Developers can take over this member's identity
        itemBinding.btnSimulate.visibility = if (isDev) View.VISIBLE else View.GONE
        itemBinding.btnSimulate.setOnClickListener { switchToUser(member) }

        // Only developers get a click on the ID label, which opens the ID edit dialog.
        if (isDev) {
            itemBinding.tvMemberId.setOnClickListener { showEditIdDialog(member) }
        }

        val isAdmin = globalRole == "VORSTAND" || globalRole == "ENTWICKLER"
        if (!isAdmin) {
            itemBinding.btnDeleteMember.visibility = View.GONE
        } else {
            itemBinding.btnDeleteMember.visibility = View.VISIBLE
            itemBinding.btnDeleteMember.setOnClickListener {
                MaterialAlertDialogBuilder(this)
                    .setTitle("Mitglied entfernen")
                    .setMessage("${member.firstName} aus dem Verein entfernen? Die Person bleibt als Gast erhalten.")
                    .setPositiveButton("Entfernen") { _, _ ->
                        repository.deleteMember(member.userId)
                        // The list is rebuilt so the removed row disappears. What happens to the
                        // person record itself is up to repository.deleteMember.
                        loadMembers()
                        Toast.makeText(this, "Mitgliedschaft beendet", Toast.LENGTH_SHORT).show()
                    }
                    .setNegativeButton("Abbrechen", null)
                    .show()
            }
        }

        itemBinding.btnMakeTrainer.visibility = View.GONE

        binding.layoutMembersContainer.addView(itemBinding.root)
    }

    private fun showEditIdDialog(member: Member) {
        val etId = createStyledEditText("Benutzer-ID")
        etId.setText(member.userId)
        etId.inputType = InputType.TYPE_CLASS_TEXT
        val container = createDialogContainer(etId)

        MaterialAlertDialogBuilder(this)
            .setTitle("Benutzer-ID bearbeiten")
            .setView(container)
            .setPositiveButton("Speichern") { _, _ ->
                val newId = etId.text.toString().trim()
                // Blank input or an unchanged ID closes the dialog without calling the repository
                // or showing a toast.
                if (newId.isNotEmpty() && newId != member.userId) {
                    repository.updateMemberId(member.userId, newId)
                    loadMembers()
                    Toast.makeText(this, "ID aktualisiert", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Abbrechen", null)
            .show()
    }

    private fun switchToUser(member: Member) {
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // The edit block applies all keys in one batch, so the whole identity changes together,
        // including the derived isAdmin flag. For example, role "VORSTAND" stores true and
        // "MITGLIED" stores false.
        prefs.edit {
            putString("user_id", member.userId)
            putString("user_first_name", member.firstName)
            putString("user_last_name", member.lastName)
            putString("user_role", member.role)
            putString("user_club", member.club)
            putBoolean("isAdmin", member.role == "VORSTAND" || member.role == "ENTWICKLER")
        }
        Toast.makeText(this, "Identität gewechselt", Toast.LENGTH_SHORT).show()
        // The list is not reloaded here; the activity finishes right after the new identity is
        // written.
        finish()
    }

    private fun simulateMembers() {
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // With no target club, the club stored for the current user is used instead.
        val clubName = targetClubName ?: prefs.getString("user_club", "") ?: "Unbekannt"
        val club = repository.getClubByName(clubName)
        // When the repository finds no club with that name, the fixed code "0V" is used for ID
        // generation.
        val clubCode = club?.code ?: "0V"
        
        // Each pass asks for a new ID and saves that member before the next request. This gives
        // ten members named "Nutzer 1" to "Nutzer 10" with role "MITGLIED".
        for (i in 1..10) {
            val newId = repository.getNextPersonId(clubCode)
            val m = Member(
                userId = newId,
                firstName = "Test",
                lastName = "Nutzer $i",
                role = "MITGLIED",
                club = clubName
            )
            repository.saveMember(m)
        }
        Toast.makeText(this, "10 Test-Mitglieder erstellt", Toast.LENGTH_SHORT).show()
        // The list is reloaded once after the loop instead of once per member.
        loadMembers()
    }

    private fun showAddMemberDialog() {
        val etFirst = createStyledEditText("Vorname")
        val etLast = createStyledEditText("Nachname")
        val container = createDialogContainer(etFirst, etLast)

        MaterialAlertDialogBuilder(this)
            .setTitle("Person manuell anlegen")
            .setView(container)
            .setPositiveButton("Speichern") { _, _ ->
                val fName = etFirst.text.toString().trim()
                val lName = etLast.text.toString().trim()
                // Both names are required. If either is blank after trimming, the dialog closes
                // and nothing is saved.
                if (fName.isNotEmpty() && lName.isNotEmpty()) {
                    val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
                    // Unlike simulateMembers, this path has no "Unbekannt" fallback, so the club
                    // name stays whatever the stored value or its empty default gives.
                    val clubName = targetClubName ?: prefs.getString("user_club", "") ?: ""
                    val club = repository.getClubByName(clubName)
                    val clubCode = club?.code ?: "0V"
                    
                    val newId = repository.getNextPersonId(clubCode)
                    val m = Member(
                        userId = newId,
                        firstName = fName,
                        lastName = lName,
                        role = "MITGLIED",
                        club = clubName
                    )
                    repository.saveMember(m)
                    loadMembers()
                    // A second dialog shows the generated ID, because the user never typed it and
                    // otherwise sees it only in the list row.
                    MaterialAlertDialogBuilder(this)
                        .setTitle("Mitglied angelegt")
                        .setMessage("Bitte notieren Sie diese ID:\n\n$newId")
                        .setPositiveButton("OK", null)
                        .show()
                }
            }
            .setNegativeButton("Abbrechen", null)
            .show()
    }

    /**
     * Builds a full-width single input with the dialog field background. The bottom margin is 12
     * dp converted to pixels, for example 12 × density 2.5 = 30 px, so stacked fields don't touch.
     */
    private fun createStyledEditText(hintText: String): EditText {
        return EditText(this).apply {
            hint = hintText
            setHintTextColor(0x88FFFFFF.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.drawable.bg_dialog_input_field)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, (12 * resources.displayMetrics.density).toInt()) }
        }
    }

    /**
     * Stacks the given views vertically in argument order, with 24 dp side padding, 16 dp top
     * padding and no bottom padding. At density 3 that is 72 px and 48 px.
     */
    private fun createDialogContainer(vararg views: View): LinearLayout {
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val p = (24 * resources.displayMetrics.density).toInt()
            setPadding(p, (16 * resources.displayMetrics.density).toInt(), p, 0)
            views.forEach { addView(it) }
        }
    }
}
