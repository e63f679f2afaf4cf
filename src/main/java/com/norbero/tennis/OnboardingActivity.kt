/*
 * Decides at launch whether the user still has to pick a role. It first makes sure a random device
 * ID exists in private preferences, then goes straight to MainActivity if a role is already
 * stored. Otherwise it shows the onboarding layout. Each role button passes its role string to
 * RegistrationActivity, and a hidden button opens a password dialog that writes a developer
 * profile before opening MainActivity. All paths use the same "TennisAppPrefs" file.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norbero.tennis.databinding.ActivityOnboardingBinding
import java.util.UUID

class OnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var repository: TennisRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repository = TennisRepository(this)
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)

        // Sicherstellen, dass eine Geräte-ID existiert
        if (!prefs.contains("user_id")) {
            // The ID is created only when the key is absent, so later launches keep the same ID
            // while the preferences exist.
            val uniqueID = UUID.randomUUID().toString()
            prefs.edit().putString("user_id", uniqueID).apply()
        }

        // Any stored role skips onboarding. Returning before setContentView means no layout is
        // inflated for an activity that is about to finish.
        if (prefs.getString("user_role", null) != null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        enableEdgeToEdge()
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system bar insets, because enableEdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The role buttons do not finish this activity, so pressing back from registration returns
        // here, unlike the developer path.
        binding.btnRoleGuest.setOnClickListener { startNextStep("GAST") }
        binding.btnRoleMember.setOnClickListener { startNextStep("MITGLIED") }
        binding.btnRoleAccompanied.setOnClickListener { startNextStep("VORSTAND") }

        binding.btnSecretDevTrigger.setOnClickListener {
            showSecretPasswordDialog()
        }
    }

    private fun showSecretPasswordDialog() {
        val etInput = createStyledEditText("Passwort").apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        MaterialAlertDialogBuilder(this)
            .setTitle("Entwicklerzugang")
            .setMessage("Bitte gib das Passwort ein:")
            .setView(createDialogContainer(etInput))
            .setPositiveButton("OK") { _, _ ->
                val passwort = etInput.text.toString()
                if (passwort == "0815") {
                    val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)

                    // apply updates the in-memory preferences at once, so MainActivity started
                    // right after sees the new role even though the disk write happens
                    // asynchronously.
                    prefs.edit().apply {
                        putString("user_first_name", "Admin")
                        putString("user_last_name", "Dev")
                        putString("user_role", "ENTWICKLER")
                        putBoolean("isAdmin", true)
                        apply()
                    }

                    Toast.makeText(this, "Entwickler-Modus aktiv", Toast.LENGTH_SHORT).show()
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(this, "Falsches Passwort", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Abbrechen", null)
            .show()
    }

    private fun createStyledEditText(hintText: String): EditText {
        return EditText(this).apply {
            hint = hintText
            // The ARGB literal is white at partial alpha. It is a Long because it exceeds Int
            // range, hence toInt.
            setHintTextColor(0x88FFFFFF.toInt())
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.bg_dialog_input_field)
        }
    }

    private fun createDialogContainer(view: View): LinearLayout {
        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        // Converts dp to pixels. At density 2.0, 24 becomes 48 px on each side and 16 becomes 32
        // px on top, with no bottom padding.
        val paddingHorizontal = (24 * container.resources.displayMetrics.density).toInt()
        container.setPadding(paddingHorizontal, (16 * container.resources.displayMetrics.density).toInt(), paddingHorizontal, 0)
        container.addView(view)
        return container
    }

    private fun startNextStep(role: String) {
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("selected_role", role)
        startActivity(intent)
    }
}
