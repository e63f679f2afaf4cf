package com.norbero.tennis

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norbero.tennis.databinding.ActivityMainBinding
import com.norbero.tennis.network.RetrofitClient
import kotlinx.coroutines.launch

/**
 * Home screen that reads role, user id and club code from the TennisAppPrefs preferences and syncs
 * clubs, users, bookings and drinks from the server into TennisRepository. Its buttons and
 * navigation drawer open the feature screens.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var repository: TennisRepository
    /**
     * Stays "GAST" until onCreate reads user_role. The role checks below compare against these
     * exact uppercase strings, so a value in any other case counts as no special role.
     */
    private var userRole: String = "GAST"
    private var userId: String = "unknown"
    /**
     * onCreate assigns this from the repository before ladeDatenVomServer first reads it. onResume
     * and the club switch dialog reassign it later.
     */
    private lateinit var clubCode: String

    /**
     * Millisecond timestamp of the previous header tap, used together with titleTapCount by
     * setupDevTrigger.
     */
    private var lastTapTime = 0L
    private var titleTapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is applied before super.onCreate so that the first inflation already uses
        // the chosen mode.
        val prefs = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
        val isDarkMode = prefs.getBoolean("dark_mode_enabled", true)
        // When use_system_default is true it overrides dark_mode_enabled. If neither key is
        // stored, dark_mode_enabled defaults to true and the app starts in night mode.
        val followSystem = prefs.getBoolean("use_system_default", false)
        if (followSystem) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        else AppCompatDelegate.setDefaultNightMode(if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repository = TennisRepository(this)

        userRole = prefs.getString("user_role", "GAST") ?: "GAST"
        userId = prefs.getString("user_id", "unknown") ?: "unknown"
        // This must run before ladeDatenVomServer, because reading the lateinit clubCode earlier
        // throws UninitializedPropertyAccessException.
        clubCode = repository.getActiveClubCode()

        setupHomeButtons()
        setupDevTrigger()
        setupNavigationDrawer()

        // Both dialog buttons remove duplicate_detected, so the dialog shows again on later
        // launches only if the flag is set again.
        if (prefs.getBoolean("duplicate_detected", false)) {
            showDuplicateUserDialog(prefs)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            ladeDatenVomServer()
        }

        // The initial sync runs once per creation, and pull-to-refresh reruns the same routine.
        ladeDatenVomServer()
    }

    /**
     * A non-cancelable dialog that settles a first-name clash between the temporary member
     * temp_user_id and the existing member existing_user_id in the same club.
     */
    private fun showDuplicateUserDialog(prefs: SharedPreferences) {
        val tempId = prefs.getString("temp_user_id", "") ?: ""
        val oldId = prefs.getString("existing_user_id", "") ?: ""
        val firstName = prefs.getString("user_first_name", "") ?: ""
        val club = prefs.getString("user_club", "") ?: ""

        MaterialAlertDialogBuilder(this)
            .setTitle("Namensvetter gefunden")
            .setMessage("Es gibt bereits ein Mitglied namens $firstName in diesem Verein. Bist du eine neue Person oder hattest du bereits einen Account?")
            .setCancelable(false)
            .setPositiveButton("Ich bin neu") { _, _ ->
                val count = repository.getDuplicateNameCount(firstName, club)
                // For example, if getDuplicateNameCount returns 2 for "Anna", the temporary member
                // becomes "3Anna" both in the repository and in user_first_name. A count of 0
                // leaves the name as it is. If findMemberById returns null, nothing is renamed,
                // but the flag is still removed.
                if (count >= 1) {
                    val nextNumber = count + 1
                    val newName = "$nextNumber$firstName"
                    val member = repository.findMemberById(tempId)
                    member?.let {
                        val updatedMember = it.copy(firstName = newName)
                        repository.saveMember(updatedMember)
                        prefs.edit().putString("user_first_name", newName).apply()
                    }
                }
                prefs.edit().remove("duplicate_detected").apply()
            }
            .setNeutralButton("Ich bin Rückkehrer") { _, _ ->
                repository.deleteUserPermanently(tempId)
                prefs.edit().apply {
                    putString("user_id", oldId)
                    remove("duplicate_detected")
                    apply()
                }
                // The temporary account is already deleted and user_id points to the old id.
                // recreate() reruns onCreate, which then reads that id.
                recreate()
            }
            .show()
    }

    /**
     * Runs four sync steps in order inside one coroutine. An unsuccessful HTTP response only skips
     * its own step. A thrown exception skips all remaining steps and shows a toast. In both cases
     * the finally block stops the spinner and redraws the header and the role-dependent views.
     */
    private fun ladeDatenVomServer() {
        binding.swipeRefreshLayout.isRefreshing = true
        // lifecycleScope runs on the main thread, so the toast and view updates are allowed, and
        // it cancels the work when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // 1. Vereine
                val clubResponse = RetrofitClient.instance.getClubs("club")
                if (clubResponse.isSuccessful) {
                    val onlineClubs = clubResponse.body() ?: emptyList()
                    val onlineCodes = mutableSetOf<String>()
                    onlineClubs.forEach { element ->
                        val code = if (element.code.startsWith("CLUB-")) element.code else "CLUB-${element.code}"
                        onlineCodes.add(code)
                        repository.saveClubToMasterList(element.name, element.code)
                    }
                }

                // 2. Benutzer
                val response = RetrofitClient.instance.getUsers("user")
                if (response.isSuccessful) {
                    response.body()?.forEach { element ->
                        val user = Member(
                            userId = element.userId,
                            firstName = element.firstName,
                            lastName = element.lastName,
                            role = element.role,
                            club = element.club
                        )
                        repository.saveMember(user, true)
                    }
                }

                // 3. Buchungen
                val bookingResponse = RetrofitClient.instance.getBookings("booking", clubCode = clubCode)
                if (bookingResponse.isSuccessful) {
                    bookingResponse.body()?.forEach { element ->
                        val booking = Booking(
                            id = element.id,
                            status = element.status ?: "RESERVED",
                            firstName = element.firstName ?: "",
                            lastName = element.lastName ?: "",
                            bookedById = element.bookedById ?: "unknown",
                            clubCode = clubCode,
                            slotEnd = element.slotStart ?: "00:00",
                            isPaid = element.isPaid == 1,
                            courtNr = element.courtNr,
                            date = element.date ?: ""
                        )
                        // Bookings with a blank date are dropped, because saveBooking stores each
                        // booking under its club, court and date.
                        if (booking.date.isNotBlank()) {
                            repository.saveBooking(clubCode, booking.courtNr, booking.date, booking, true)
                        }
                    }
                }

                // 4. Getränke
                repository.fetchDrinksFromServer(clubCode)

            } catch (e: Exception) {
                // If the exception has no message, the toast reads "Fehler: null".
                Toast.makeText(this@MainActivity, "Fehler: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                binding.swipeRefreshLayout.isRefreshing = false
                refreshHeaderUI()
                updateRoleSpecificUI()
            }
        }
    }

    /**
     * Rereads the club code and redraws the header. userRole is not reread here; a role change
     * takes effect only through recreate().
     */
    override fun onResume() {
        super.onResume()
        clubCode = repository.getActiveClubCode()
        refreshHeaderUI()
        updateRoleSpecificUI()
    }

    private fun setupNavigationDrawer() {
        binding.ivMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_platz -> startActivity(Intent(this, PlatzbelegungActivity::class.java))
                R.id.nav_trainer -> startActivity(Intent(this, TrainerActivity::class.java))
                R.id.nav_inbox -> startActivity(Intent(this, InboxActivity::class.java))
                // The sync is started but not awaited, so GetraenkeActivity opens before the drink
                // data has arrived.
                R.id.nav_drinks -> { ladeDatenVomServer(); startActivity(Intent(this, GetraenkeActivity::class.java)) }
                // Checks the role again on tap, even though updateRoleSpecificUI already hides
                // this entry for other roles.
                R.id.nav_vorstand -> { if (userRole == "VORSTAND" || userRole == "ENTWICKLER") startActivity(Intent(this, VorstandActivity::class.java)) else Toast.makeText(this, "Nur für Vorstände", Toast.LENGTH_SHORT).show() }
                R.id.nav_change_club -> showClubSwitchDialog()
                R.id.nav_logout -> logout()
                // Flips only dark_mode_enabled. If use_system_default is true, onCreate still
                // follows the system setting on the next launch.
                R.id.nav_dark_mode -> {
                    val p = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
                    val cur = p.getBoolean("dark_mode_enabled", true)
                    p.edit().putBoolean("dark_mode_enabled", !cur).apply()
                    AppCompatDelegate.setDefaultNightMode(if (!cur) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
            // Every selection closes the drawer and returns true, so each item id is treated as
            // handled, including ids the when block does not match.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
    }

    /**
     * Clearing the preferences erases the role, id, club and theme keys. The task flags empty the
     * back stack, so Back cannot return to this screen.
     */
    private fun logout() {
        MaterialAlertDialogBuilder(this).setTitle("Abmelden").setMessage("Möchten Sie sich wirklich abmelden?")
            .setPositiveButton("Ja") { _, _ -> getSharedPreferences("TennisAppPrefs", MODE_PRIVATE).edit().clear().apply(); val intent = Intent(this, OnboardingActivity::class.java); intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK; startActivity(intent); finish() }
            .setNegativeButton("Abbrechen", null).show()
    }

    /**
     * Each entry from getAllClubs is a (name, code) pair. The tapped index selects the name for
     * user_club and the code for club_code.
     */
    private fun showClubSwitchDialog() {
        val allClubs = repository.getAllClubs()
        val names = allClubs.map { it.first }.toTypedArray()
        MaterialAlertDialogBuilder(this).setTitle("Verein wählen").setItems(names) { _, which ->
            val selected = allClubs[which].second
            val prefs = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
            prefs.edit().apply { putString("club_code", selected); putString("user_club", allClubs[which].first); apply() }
            // onResume is called directly to refresh clubCode, the header and role visibility, and
            // then the data is synced for the newly chosen club.
            clubCode = selected; onResume(); ladeDatenVomServer()
        }.show()
    }

    private fun setupHomeButtons() {
        binding.btnNavPlatz.setOnClickListener { startActivity(Intent(this, PlatzbelegungActivity::class.java)) }
        binding.btnNavDrinks.setOnClickListener { ladeDatenVomServer(); startActivity(Intent(this, GetraenkeActivity::class.java)) }
        binding.btnNavInbox.setOnClickListener { startActivity(Intent(this, InboxActivity::class.java)) }
        binding.btnNavTrainer.setOnClickListener { startActivity(Intent(this, TrainerActivity::class.java)) }
        // This button has no role check of its own; updateRoleSpecificUI hides it for roles other
        // than VORSTAND and ENTWICKLER.
        binding.btnNavVorstand.setOnClickListener { startActivity(Intent(this, VorstandActivity::class.java)) }
    }

    /**
     * VORSTAND sees the board button and drawer entry but not the club switch. ENTWICKLER sees all
     * three. Every other role sees none of them.
     */
    private fun updateRoleSpecificUI() {
        val pow = userRole == "VORSTAND" || userRole == "ENTWICKLER"
        binding.btnNavVorstand.visibility = if (pow) View.VISIBLE else View.GONE
        binding.navView.menu.findItem(R.id.nav_vorstand).isVisible = pow
        binding.navView.menu.findItem(R.id.nav_change_club).isVisible = (userRole == "ENTWICKLER")
    }

    /**
     * For example, taps at 0, 300 and 700 ms count 1, 2 and 3 and open the dialog. A gap of 500 ms
     * or more restarts the count at 1, and the count resets to 0 after the dialog opens.
     */
    private fun setupDevTrigger() {
        // Three quick taps on the header open the developer login
        binding.tvWelcomeUser.setOnClickListener { val cur = System.currentTimeMillis(); if (cur - lastTapTime < 500) titleTapCount++ else titleTapCount = 1; lastTapTime = cur; if (titleTapCount == 3) { titleTapCount = 0; showSecretPasswordDialog() } }
    }

    /**
     * Shows the club name as the main title, and the first name and raw role string in the drawer
     * header, each with a fallback when the key is missing.
     */
    private fun refreshHeaderUI() {
        val p = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
        binding.tvWelcomeUser.text = p.getString("user_club", "Mein Verein") ?: "Mein Verein"
        val h = binding.navView.getHeaderView(0)
        h.findViewById<TextView>(R.id.tvNavHeaderName).text = p.getString("user_first_name", "User") ?: "User"
        h.findViewById<TextView>(R.id.tvNavHeaderRole).text = userRole
    }

    /**
     * The result is truncated. For example, 10 dp at density 2.625 gives 26.25, which becomes 26.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    /**
     * Compares the typed text with the literal exactly. A match opens role selection; any other
     * input shows a toast and changes nothing.
     */
    private fun showSecretPasswordDialog() { val et = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD; hint = "Passwort" }; MaterialAlertDialogBuilder(this).setTitle("Entwicklerzugang").setView(et).setPositiveButton("OK") { _, _ -> if (et.text.toString() == "0815") showRoleSelectionDialog() else Toast.makeText(this, "Falsch", Toast.LENGTH_SHORT).show() }.show() }
    /**
     * roles and vals are parallel arrays matched by index. The choice is stored in user_role, and
     * isAdmin is set for VORSTAND or ENTWICKLER. recreate() then reloads the screen with the new
     * role.
     */
    private fun showRoleSelectionDialog() { val roles = arrayOf("Gast", "Mitglied", "Trainer", "Vorstand", "Entwickler"); val vals = arrayOf("GAST", "MITGLIED", "TRAINER", "VORSTAND", "ENTWICKLER"); MaterialAlertDialogBuilder(this).setTitle("Rolle wählen").setItems(roles) { _, which -> val sel = vals[which]; getSharedPreferences("TennisAppPrefs", MODE_PRIVATE).edit().apply { putString("user_role", sel); putBoolean("isAdmin", (sel == "VORSTAND" || sel == "ENTWICKLER")); apply() }; userRole = sel; recreate() }.show() }
}
