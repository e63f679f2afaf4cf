/*
 * Registers a user in one of three roles, checks the input against club data from
 * TennisRepository, and stores the resulting identity in the "TennisAppPrefs" SharedPreferences
 * before restarting into MainActivity. onCreate applies the saved night mode, shows the fields for
 * the role passed in the intent, and starts a background club sync that refills the club dropdown.
 * On submit, VORSTAND creates a new club and its first member on the main thread. Other roles run
 * a coroutine that re-syncs clubs, finds the typed club by name and checks the member key. Both
 * paths commit their preferences before finishRegistration, so MainActivity sees them on launch.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.norbero.tennis.databinding.ActivityRegistrationBinding
import kotlinx.coroutines.launch

class RegistrationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegistrationBinding
    private lateinit var repository: TennisRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // Dark mode is on unless the user has stored false for this key.
        val isDarkModeEnabled = prefs.getBoolean("dark_mode_enabled", true)

        // This runs before super.onCreate so the first inflation already uses the chosen night
        // mode.
        if (isDarkModeEnabled) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO)
        }

        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        repository = TennisRepository(this)
        // If the extra is missing, the screen falls back to guest registration.
        val selectedRole = intent.getStringExtra("selected_role") ?: "GAST"

        setupUI(selectedRole)
        syncClubsFromServer()

        binding.btnFinishRegistration.setOnClickListener { handleRegistration(selectedRole) }
    }

    /**
     * Every view is first reset to the member/guest layout, and VORSTAND then swaps in the
     * new-club card. A role with no branch below keeps that layout and the button text from the
     * layout file. The club key field is shown only to MITGLIED.
     */
    private fun setupUI(role: String) {
        binding.tvTitle.text = "Willkommen"
        binding.cardPersonalInfo.visibility = View.VISIBLE
        binding.layoutClubSection.visibility = View.VISIBLE
        binding.cardVorstandSection.visibility = View.GONE
        binding.llClubFields.visibility = View.VISIBLE
        binding.actvClubSearch.visibility = View.VISIBLE
        binding.etPersonalId.visibility = View.GONE
        binding.etClubKey.visibility = if (role == "MITGLIED") View.VISIBLE else View.GONE
        binding.llNewClubFields.visibility = View.GONE

        when (role) {
            "VORSTAND" -> {
                binding.cardPersonalInfo.visibility = View.GONE
                binding.layoutClubSection.visibility = View.GONE
                binding.cardVorstandSection.visibility = View.VISIBLE
                binding.llNewClubFields.visibility = View.VISIBLE
                binding.btnFinishRegistration.text = "Verein erstellen"
            }
            "MITGLIED" -> binding.btnFinishRegistration.text = "Als Mitglied registrieren"
            "GAST" -> binding.btnFinishRegistration.text = "Als Gast registrieren"
        }

        // This fills the dropdown from locally stored clubs right away, before the server sync
        // below finishes.
        setupClubSearch()
    }

    private fun syncClubsFromServer() {
        // If the sync fails, only a toast is shown and the dropdown keeps the local list. On
        // success, setupClubSearch rebuilds the adapter with the refreshed clubs.
        lifecycleScope.launch {
            try {
                repository.fetchAndSyncClubs()
                setupClubSearch()
            } catch (e: Exception) {
                Toast.makeText(this@RegistrationActivity, "Offline-Modus: Vereine evtl. nicht aktuell", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleRegistration(role: String) {
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        val isVorstand = role == "VORSTAND"

        if (isVorstand) {
            val fName = binding.etNewClubFirstName.text.toString().trim()
            val lName = binding.etNewClubLastName.text.toString().trim()
            val clubName = binding.etNewClubName.text.toString().trim()
            val memberPw = binding.etNewClubMemberKey.text.toString().trim()
            val masterPw = binding.etNewClubMasterKey.text.toString().trim()

            if (fName.isEmpty() || lName.isEmpty() || clubName.isEmpty() || masterPw.isEmpty()) {
                Toast.makeText(this, "Bitte alle Felder ausfüllen", Toast.LENGTH_SHORT).show(); return
            }
            if (masterPw != "MASTER_PASSWORD_PLACEHOLDER") {
                Toast.makeText(this, "Ungültiges Vorstands-Passwort", Toast.LENGTH_SHORT).show(); return
            }

            // The new code is created first because the master list, settings and server upload
            // are all keyed by it.
            val newClubCode = repository.generateClubCode()
            repository.saveClubToMasterList(clubName, newClubCode)
            // If no member key is entered, the club gets "1234" as its member key. The master key
            // is stored as entered.
            repository.updateClubSettings(newClubCode, null, if(memberPw.isNotEmpty()) memberPw else "1234", masterPw)
            repository.uploadClubToServer(newClubCode)

            // The creator is saved as a member of the club just created, with role VORSTAND.
            val memberId = repository.generateUserSpecificId(role)
            repository.saveMember(Member(memberId, fName, lName, "VORSTAND", clubName))

            // Sofortiges synchrones Speichern für Vorstand
            prefs.edit().apply {
                putString("user_id", memberId)
                putString("user_first_name", fName)
                putString("user_last_name", lName)
                putString("user_role", "VORSTAND")
                putString("user_club", clubName)
                putString("club_code", newClubCode)
                putBoolean("isAdmin", true)
                // commit writes synchronously, because finishRegistration clears the task and
                // starts MainActivity, which reads these keys, immediately afterwards.
                commit()
            }
            finishRegistration(fName)

        } else {
            val fName = binding.etFirstName.text.toString().trim()
            val lName = binding.etLastName.text.toString().trim()
            val clubName = binding.actvClubSearch.text.toString().trim()
            val enteredKey = binding.etClubKey.text.toString().trim()

            if (fName.isEmpty() || lName.isEmpty() || clubName.isEmpty()) {
                Toast.makeText(this, "Bitte alle Felder ausfüllen", Toast.LENGTH_SHORT).show(); return
            }

            lifecycleScope.launch {
                // A failed sync is only logged, and the lookup below then uses whatever clubs are
                // stored locally.
                try { repository.fetchAndSyncClubs() } catch (e: Exception) { e.printStackTrace() }

                // The lookup uses the typed text, so a name typed by hand that matches no club is
                // rejected here.
                val clubObj = repository.getClubByName(clubName)
                if (clubObj == null) {
                    Toast.makeText(this@RegistrationActivity, "Verein existiert nicht!", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // Only MITGLIED must match the club's member key, while GAST joins with the club
                // name alone.
                if (role == "MITGLIED" && enteredKey != clubObj.memberKey) {
                    Toast.makeText(this@RegistrationActivity, "Falsches Mitglieder-Passwort!", Toast.LENGTH_SHORT).show()
                    return@launch
                }

                // A namesake in the club keeps his id: the newcomer gets a fresh one, and Home asks who he is
                val existingUser = repository.checkUserExistsOnline(fName, lName, clubObj.name)
                val finalUserId = repository.generateUserSpecificId(role)

                repository.saveMember(Member(finalUserId, fName, lName, role, clubObj.name))

                // Sofortiges synchrones Speichern für Mitglied/Gast
                prefs.edit().apply {
                    putString("user_id", finalUserId)
                    putString("user_first_name", fName)
                    putString("user_last_name", lName)
                    putString("user_role", role)
                    putString("user_club", clubObj.name)
                    putString("club_code", clubObj.code)
                    putBoolean("isAdmin", false)
                    // The three duplicate keys are written only when a namesake is found,
                    // otherwise they are left as they were. MainActivity can then compare the
                    // temporary id with the existing one.
                    if (existingUser != null) { putBoolean("duplicate_detected", true); putString("temp_user_id", finalUserId); putString("existing_user_id", existingUser.userId) }
                    commit()
                }
                finishRegistration(fName)
            }
        }
    }

    private fun finishRegistration(name: String) {
        Toast.makeText(this, "Willkommen, $name!", Toast.LENGTH_SHORT).show()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this screen from the back stack, so Back cannot
        // return to registration.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun setupClubSearch() {
        // Only the first element of each club pair is used, as the text shown and matched in the
        // dropdown.
        val clubs = repository.getAllClubs().map { it.first }
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, clubs)
        binding.actvClubSearch.setAdapter(adapter)
    }
}
