/*
 * Shows a club settings screen that reads the user's role, club name and logo path from the
 * "TennisAppPrefs" shared preferences. Each settings button opens a dialog that prefills the
 * active club's stored value from TennisRepository, or a fallback, and writes the edited value
 * back through updateClubSettings only when "Speichern" is pressed. Most dialogs share one shape:
 * an EditText from createStyledEditText placed in a container from createDialogContainer. The club
 * name is stored both in preferences and in the repository, while the logo is copied into app
 * storage with its path kept in preferences. loadClubData refreshes the header from preferences
 * after either changes.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norbero.tennis.databinding.ActivityVorstandBinding
import com.norbero.tennis.databinding.DialogSetSeasonBinding
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class VorstandActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVorstandBinding
    private lateinit var repository: TennisRepository
    /**
     * Stays "GAST" until onCreate reads the stored role; only the exact value "ENTWICKLER" shows
     * the admin card.
     */
    private var userRole: String = "GAST"

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity starts. A cancelled pick delivers a null URI, and then nothing is saved.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { saveImageToInternalStorage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityVorstandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content behind the system bars, so the root is padded by their
        // insets. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Both the repository and userRole are set before the calls below run, because
        // updateRoleSpecificUI reads userRole and every dialog reads the repository.
        repository = TennisRepository(this)
        val sharedPrefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        userRole = sharedPrefs.getString("user_role", "GAST") ?: "GAST"

        loadClubData()
        setupBottomNavigation()
        updateRoleSpecificUI()

        binding.btnEditClub.setOnClickListener { showEditClubDialog() }
        // The picker is limited to image MIME types, and its result reaches
        // saveImageToInternalStorage through the pickImage callback.
        binding.ivClubLogo.setOnClickListener { pickImage.launch("image/*") }
        binding.btnSetClubKey.setOnClickListener { showSetClubKeyDialog() }
        binding.btnSetSeason.setOnClickListener { showSetSeasonDialog() }
        binding.btnSetOpeningHour.setOnClickListener { showSetOpeningHourDialog() }
        binding.btnSetClosingHour.setOnClickListener { showSetClosingHourDialog() }
        binding.btnSetPaymentLink.setOnClickListener { showSetPaymentLinkDialog() }
        binding.btnSetBankTransferLink.setOnClickListener { showSetBankTransferLinkDialog() }
        binding.btnSetSlotPrice.setOnClickListener { showSetSlotPriceDialog() }
        binding.btnSetSlotDuration.setOnClickListener { showSetSlotDurationDialog() }
        binding.btnSetCourtCount.setOnClickListener { showSetCourtCountDialog() }
        // These screens start on top of this one, which stays in the back stack.
        binding.btnMemberList.setOnClickListener { startActivity(Intent(this, MemberListActivity::class.java)) }
        binding.btnUserManagement.setOnClickListener { startActivity(Intent(this, MemberManagementActivity::class.java)) }
        binding.btnBilling.setOnClickListener { startActivity(Intent(this, BillingActivity::class.java)) }
        binding.btnAllClubsList.setOnClickListener { startActivity(Intent(this, AllClubsManagementActivity::class.java)) }
    }

    private fun setupBottomNavigation() {
        val activeColor = Color.BLACK
        val inactiveColor = Color.parseColor("#424242")

        // The Vorstand tab is highlighted as the current one and gets the active background, tint
        // and text color.
        binding.layoutBottomNav.navVorstand.setBackgroundResource(R.drawable.bg_nav_active)
        binding.layoutBottomNav.ivNavVorstand.imageTintList = ColorStateList.valueOf(activeColor)
        binding.layoutBottomNav.tvNavVorstand.setTextColor(activeColor)

        // Each entry pairs a (container, icon) pair with its label, so the destructured nav is the
        // inner Pair and tv is the label. All four tabs lose their background and are tinted gray.
        listOf(
            (binding.layoutBottomNav.navPlatz to binding.layoutBottomNav.ivNavPlatz) to binding.layoutBottomNav.tvNavPlatz,
            (binding.layoutBottomNav.navInbox to binding.layoutBottomNav.ivNavInbox) to binding.layoutBottomNav.tvNavInbox,
            (binding.layoutBottomNav.navHome to binding.layoutBottomNav.ivNavHome) to binding.layoutBottomNav.tvNavHome,
            (binding.layoutBottomNav.navDrinks to binding.layoutBottomNav.ivNavDrinks) to binding.layoutBottomNav.tvNavDrinks
        ).forEach { (nav, tv) ->
            nav.first.background = null
            nav.second.imageTintList = ColorStateList.valueOf(inactiveColor)
            tv.setTextColor(inactiveColor)
        }

        binding.layoutBottomNav.navVorstand.visibility = View.VISIBLE
        // Five tabs are set up here (Vorstand plus the four above), so the weight sum matches that
        // count.
        binding.layoutBottomNav.llNavItems.weightSum = 5f
        binding.layoutBottomNav.navHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it, this one included, are finished rather than a second home
            // screen being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        // These tabs start their screens without flags, on top of this one.
        binding.layoutBottomNav.navPlatz.setOnClickListener { startActivity(Intent(this, PlatzbelegungActivity::class.java)) }
        binding.layoutBottomNav.navInbox.setOnClickListener { startActivity(Intent(this, InboxActivity::class.java)) }
        binding.layoutBottomNav.navDrinks.setOnClickListener { startActivity(Intent(this, GetraenkeActivity::class.java)) }
    }

    private fun updateRoleSpecificUI() {
        // Every role other than "ENTWICKLER", including the default "GAST", hides the admin card.
        binding.cardAdmin.visibility = if (userRole == "ENTWICKLER") View.VISIBLE else View.GONE
    }

    /**
     * Reads only from preferences, never from the repository, and shows "Kein Verein" when no club
     * name has been saved. Called at start, after a name change and after a logo is saved.
     */
    private fun loadClubData() {
        val sharedPrefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        binding.tvClubNameDisplay.text = sharedPrefs.getString("user_club", "Kein Verein")
        sharedPrefs.getString("club_logo_path", null)?.let {
            val file = File(it)
            // A stored path whose file no longer exists is ignored, and the logo view keeps its
            // current image. The view skips a URI it already shows, so it is cleared first: a new
            // logo comes under the same file name.
            if (file.exists()) { binding.ivClubLogo.setImageURI(null); binding.ivClubLogo.setImageURI(Uri.fromFile(file)) }
        }
    }

    private fun showSetSeasonDialog() {
        // The club code is read once when the dialog opens, and the save button writes to that
        // same code.
        val clubCode = repository.getActiveClubCode()
        val club = repository.getClubByCode(clubCode)
        val dBinding = DialogSetSeasonBinding.inflate(layoutInflater)

        // Winter is preselected only when the stored type is exactly "Winter"; otherwise the
        // layout's own default selection stays. With no club found, both date fields start empty.
        if (club?.seasonType == "Winter") dBinding.rbWinter.isChecked = true
        dBinding.etSeasonStart.setText(club?.seasonStart ?: "")
        dBinding.etSeasonEnd.setText(club?.seasonEnd ?: "")

        MaterialAlertDialogBuilder(this)
            .setTitle("Saison festlegen")
            .setView(dBinding.root)
            .setPositiveButton("Speichern") { _, _ ->
                val type = if (dBinding.rbSommer.isChecked) "Sommer" else "Winter"
                val start = dBinding.etSeasonStart.text.toString().trim()
                val end = dBinding.etSeasonEnd.text.toString().trim()
                repository.updateClubSettings(clubCode = clubCode, seasonType = type, seasonStart = start, seasonEnd = end)
                Toast.makeText(this, "Saison gespeichert", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null)
            .show()
    }

    private fun showEditClubDialog() {
        val clubCode = repository.getActiveClubCode()
        val currentName = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE).getString("user_club", "")
        val input = createStyledEditText("Vereinsname").apply { setText(currentName) }
        MaterialAlertDialogBuilder(this)
            .setTitle("Vereinsname ändern")
            .setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val name = input.text.toString().trim()
                // An empty or blank name closes the dialog without saving and without a message.
                if (name.isNotEmpty()) {
                    // The name goes to both the preference and the repository. apply() updates the
                    // in-memory preferences at once, so the loadClubData call below already reads
                    // the new name.
                    getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE).edit().putString("user_club", name).apply()
                    repository.updateClubSettings(clubCode, name = name)
                    loadClubData()
                    Toast.makeText(this, "Vereinsname aktualisiert", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetClubKeyDialog() {
        val clubCode = repository.getActiveClubCode()
        // The password variation masks the typed characters.
        val input = createStyledEditText("Mitglied-PW").apply { inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD }
        val club = repository.getClubByCode(clubCode)
        // "1234" is shown only when no club is found for the code. Whatever the field holds after
        // trimming is saved, including an empty string.
        input.setText(club?.memberKey ?: "1234")
        MaterialAlertDialogBuilder(this).setTitle("Mitglied-PW festlegen").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val key = input.text.toString().trim()
                repository.updateClubSettings(clubCode, memberKey = key)
                Toast.makeText(this, "Mitglieder-Passwort gespeichert", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetOpeningHourDialog() {
        val clubCode = repository.getActiveClubCode()
        val input = createStyledEditText("Stunde (0-23)").apply { inputType = android.text.InputType.TYPE_CLASS_NUMBER }
        val club = repository.getClubByCode(clubCode)
        input.setText(club?.openingHour?.toString() ?: "8")
        MaterialAlertDialogBuilder(this).setTitle("Anfangszeit (Uhr)").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val hour = input.text.toString().toIntOrNull()
                if (hour != null) {
                    repository.updateClubSettings(clubCode, openingHour = hour)
                    Toast.makeText(this, "Öffnungszeit auf $hour:00 Uhr gesetzt", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetClosingHourDialog() {
        val clubCode = repository.getActiveClubCode()
        val input = createStyledEditText("Stunde (0-23)").apply { inputType = android.text.InputType.TYPE_CLASS_NUMBER }
        val club = repository.getClubByCode(clubCode)
        input.setText(club?.closingHour?.toString() ?: "22")
        MaterialAlertDialogBuilder(this).setTitle("Endzeit (Uhr)").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val hour = input.text.toString().toIntOrNull()
                if (hour != null) {
                    repository.updateClubSettings(clubCode, closingHour = hour)
                    Toast.makeText(this, "Schließzeit auf $hour:00 Uhr gesetzt", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetPaymentLinkDialog() {
        val clubCode = repository.getActiveClubCode()
        val input = createStyledEditText("PayPal Link")
        val club = repository.getClubByCode(clubCode)
        input.setText(club?.paymentLink ?: "")
        MaterialAlertDialogBuilder(this).setTitle("Paypal-Link").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val link = input.text.toString().trim()
                repository.updateClubSettings(clubCode, paymentLink = link)
                Toast.makeText(this, "PayPal-Link gespeichert", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetBankTransferLinkDialog() {
        val clubCode = repository.getActiveClubCode()
        val input = createStyledEditText("Überweisungslink")
        val club = repository.getClubByCode(clubCode)
        input.setText(club?.bankTransferLink ?: "")
        MaterialAlertDialogBuilder(this).setTitle("Überweisungslink").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val link = input.text.toString().trim()
                repository.updateClubSettings(clubCode, bankTransferLink = link)
                Toast.makeText(this, "Überweisungslink gespeichert", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetSlotPriceDialog() {
        val clubCode = repository.getActiveClubCode()
        val club = repository.getClubByCode(clubCode)
        // Locale.GERMANY gives a decimal comma, so a missing club shows "5,00 €". The selection at
        // length minus 2 puts the cursor right before " €".
        val initialText = String.format(Locale.GERMANY, "%.2f €", club?.slotPrice ?: 5.0)

        val input = createStyledEditText("Preis (z.B. 5,00)").apply {
            inputType = android.text.InputType.TYPE_CLASS_TEXT
            setText(initialText)
            setSelection(initialText.length - 2)
        }

        // Keeps the " €" suffix attached while the price is edited
        input.addTextChangedListener(object : TextWatcher {
            // Holds the text this watcher last wrote. Its own setText fires afterTextChanged again
            // with equal text, and skipping that case ends the recursion. It starts empty because
            // the initial setText ran before the watcher was attached.
            private var current = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != current) {
                    // Example: typing 6 at the cursor in "5,00 €" gives "5,006 €", which is
                    // cleaned to "5,006" and rewritten as "5,006 €". Deleting the space gives
                    // "5,00€", which is rewritten as "5,00 €".
                    val clean = s.toString().replace(" €", "").replace("€", "").trim()
                    current = "$clean €"
                    input.setText(current)
                    // The cursor always goes back to just before " €", even when the edit was made
                    // earlier in the number.
                    input.setSelection(current.length - 2)
                }
            }
        })

        MaterialAlertDialogBuilder(this).setTitle("Preis pro Zeiteinheit").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val priceStr = input.text.toString().replace(" €", "").replace(",", ".")
                val price = priceStr.toDoubleOrNull() ?: 5.0
                repository.updateClubSettings(clubCode, slotPrice = price)
                // This format uses the default locale, so the separator in the toast can differ
                // from the German format used in the field.
                Toast.makeText(this, "Preis auf ${String.format("%.2f €", price)} aktualisiert", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetSlotDurationDialog() {
        val clubCode = repository.getActiveClubCode()
        val club = repository.getClubByCode(clubCode)
        val currentVal = club?.slotDuration ?: 30

        // The two arrays run in parallel: index i displays displayMinutes[i] and saves
        // actualMinutes[i], so index 3 shows "01:00" and stores 60. They must stay the same
        // length, because the picker's range comes from one array and the save reads the other.
        val displayMinutes = arrayOf("00:15", "00:30", "00:45", "01:00", "01:15", "01:30", "01:45", "02:00")
        val actualMinutes = intArrayOf(15, 30, 45, 60, 75, 90, 105, 120)

        val subTitle = TextView(this).apply {
            text = "hh:mm"
            setTextColor(Color.parseColor("#8E8E93"))
            textSize = 14f; gravity = Gravity.START
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(dpToPx(14), dpToPx(4), dpToPx(24), dpToPx(16))
            }
        }

        val picker = NumberPicker(this).apply {
            // With wrapping off, scrolling stops at 00:15 and 02:00 instead of cycling.
            minValue = 0; maxValue = displayMinutes.size - 1; displayedValues = displayMinutes; wrapSelectorWheel = false
            // A stored duration missing from the list, such as 20, gives an index of -1. That is
            // raised to 0, so the picker starts at 00:15.
            value = actualMinutes.indexOf(currentVal).coerceAtLeast(0)
        }

        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL; setPadding(dpToPx(16), 0, dpToPx(16), 0)
            addView(subTitle); addView(picker)
        }

        MaterialAlertDialogBuilder(this).setTitle("Dauer einer Zeiteinheit").setView(layout)
            .setPositiveButton("Speichern") { _, _ ->
                val minutes = actualMinutes[picker.value]
                repository.updateClubSettings(clubCode, slotDuration = minutes)
                Toast.makeText(this, "Dauer auf $minutes Min. gespeichert", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun showSetCourtCountDialog() {
        val clubCode = repository.getActiveClubCode()
        val club = repository.getClubByCode(clubCode)
        // Shows 6 when no club exists for the active code.
        val input = createStyledEditText("Anzahl").apply { inputType = android.text.InputType.TYPE_CLASS_NUMBER; setText(club?.courtCount?.toString() ?: "6") }
        MaterialAlertDialogBuilder(this).setTitle("Anzahl Tennisplätze").setView(createDialogContainer(input))
            .setPositiveButton("Speichern") { _, _ ->
                val count = input.text.toString().toIntOrNull()
                // Unlike the hour dialogs, zero, negative and non-numeric input are rejected with
                // a toast and nothing is saved.
                if (count != null && count > 0) {
                    repository.updateClubSettings(clubCode, courtCount = count)
                    Toast.makeText(this, "Anzahl Plätze auf $count aktualisiert", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Ungültige Anzahl", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Abbrechen", null).show()
    }

    private fun saveImageToInternalStorage(uri: Uri) {
        // The fixed file name means each new logo replaces the previous one at the same path.
        val file = File(filesDir, "club_logo.jpg")
        // The copy goes to a temporary file that replaces the logo only when complete. If opening
        // or copying throws, the path is never saved and a toast tells of it. If openInputStream
        // returns null, nothing is copied but the path is still saved.
        try {
            val tmp = File(filesDir, "club_logo.tmp")
            // use closes both streams even when the copy throws.
            contentResolver.openInputStream(uri)?.use { FileOutputStream(tmp).use { out -> it.copyTo(out) } }
            tmp.renameTo(file)
            // The absolute path is stored so that loadClubData can rebuild the File from it.
            getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE).edit().putString("club_logo_path", file.absolutePath).apply()
            loadClubData()
        } catch (e: Exception) { e.printStackTrace(); Toast.makeText(this, "Logo konnte nicht gespeichert werden", Toast.LENGTH_SHORT).show() }
    }

    /**
     * Converts dp to pixels by screen density and truncates the result: at a density of 2.75, 14dp
     * is 38.5, which becomes 38px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun createStyledEditText(hint: String) = EditText(this).apply {
        // The hex literal exceeds Int's range, so Kotlin types it as Long and it needs toInt() to
        // become an ARGB color int.
        this.hint = hint; setHintTextColor(0x88FFFFFF.toInt()); setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.bg_dialog_input_field)
        // The 12dp bottom margin only takes effect inside a LinearLayout, such as the one from
        // createDialogContainer.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0, 0, 0, dpToPx(12)) }
    }

    /**
     * Builds a new container on every call, since a view can have only one parent. It adds 24dp
     * padding at the sides and 16dp at the top.
     */
    private fun createDialogContainer(v: View) = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL; setPadding(dpToPx(24), dpToPx(16), dpToPx(24), 0); addView(v)
    }
}
