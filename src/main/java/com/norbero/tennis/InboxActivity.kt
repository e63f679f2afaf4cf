/*
 * Shows the inbox screen and sets up its shared bottom navigation bar. onCreate inflates the view
 * binding, creates a TennisRepository and reads the stored user role from shared preferences. Only
 * then does it call setupBottomNavigation, which needs that role to decide whether the board item
 * is shown. That method marks the inbox item active, dims the others and wires the click handlers
 * that open the other screens.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norbero.tennis.databinding.ActivityInboxBinding

class InboxActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInboxBinding

    private lateinit var repository: TennisRepository
    /**
     * Stays "GAST" until onCreate reads the stored role, so setupBottomNavigation must run after
     * that read.
     */
    private var userRole: String = "GAST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        repository = TennisRepository(this)

        // Rolle auslesen
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // A missing key already yields "GAST", and the elvis turns the nullable return type of
        // getString into the same default.
        userRole = prefs.getString("user_role", "GAST") ?: "GAST"

        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        val activeColor = Color.WHITE
        val inactiveColor = Color.parseColor("#424242")

        // InboxActivity ist die aktive Ansicht des Postfachs — diesen Navigationspunkt
        // als aktiv markieren.
        binding.layoutBottomNav.navInbox.setBackgroundResource(R.drawable.bg_nav_active)
        binding.layoutBottomNav.ivNavInbox.imageTintList = ColorStateList.valueOf(activeColor)
        binding.layoutBottomNav.tvNavInbox.setTextColor(activeColor)

        // Alle anderen Navigationspunkte zurücksetzen
        binding.layoutBottomNav.navHome.background = null
        binding.layoutBottomNav.ivNavHome.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.layoutBottomNav.tvNavHome.setTextColor(inactiveColor)
        binding.layoutBottomNav.tvNavHome.text = "Home"

        binding.layoutBottomNav.navPlatz.background = null
        binding.layoutBottomNav.ivNavPlatz.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.layoutBottomNav.tvNavPlatz.setTextColor(inactiveColor)

        binding.layoutBottomNav.navDrinks.background = null
        binding.layoutBottomNav.ivNavDrinks.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.layoutBottomNav.tvNavDrinks.setTextColor(inactiveColor)

        binding.layoutBottomNav.navVorstand.background = null
        binding.layoutBottomNav.ivNavVorstand.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.layoutBottomNav.tvNavVorstand.setTextColor(inactiveColor)

        // Only the roles VORSTAND and ENTWICKLER get the board item. weightSum follows the number
        // of visible items: 5 with it and 4 without.
        if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
            binding.layoutBottomNav.navVorstand.visibility = View.VISIBLE
            binding.layoutBottomNav.llNavItems.weightSum = 5.0f
        } else {
            binding.layoutBottomNav.navVorstand.visibility = View.GONE
            binding.layoutBottomNav.llNavItems.weightSum = 4.0f
        }

        // The listener is empty, so tapping the already active inbox item does nothing.
        binding.layoutBottomNav.navInbox.setOnClickListener {
            // Bereits im Postfach
        }

        binding.layoutBottomNav.navHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the back stack is brought forward and
            // the activities above it, including this one, are finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.layoutBottomNav.navPlatz.setOnClickListener {
            // Started without flags, so this screen stacks on top of the inbox.
            startActivity(Intent(this, PlatzbelegungActivity::class.java))
        }

        binding.layoutBottomNav.navDrinks.setOnClickListener {
            startActivity(Intent(this, GetraenkeActivity::class.java))
        }

        binding.layoutBottomNav.navVorstand.setOnClickListener {
            // The role is checked again on click, so the board screen opens only for these two
            // roles.
            if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
                val intent = Intent(this, VorstandActivity::class.java)
                startActivity(intent)
            }
        }
    }

}
