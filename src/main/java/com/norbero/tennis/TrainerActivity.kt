/*
 * Shows a screen with an inbox card and a bottom navigation bar that opens the app's other
 * screens. onCreate reads the stored user role before it builds the bar, because the role decides
 * whether the Vorstand item is shown and what tapping it does. Every item in the bar is tinted
 * with the same grey, so none is marked as the current screen.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norbero.tennis.databinding.ActivityTrainerBinding

class TrainerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainerBinding
    /**
     * Stays "GAST" until onCreate reads the stored role.
     */
    private var userRole: String = "GAST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // A missing "user_role" key falls back to "GAST", so the Vorstand item is hidden.
        userRole = prefs.getString("user_role", "GAST") ?: "GAST"

        // This must run after userRole is assigned, since the Vorstand visibility and weightSum
        // are chosen from it.
        setupBottomNavigation()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.cardInbox.setOnClickListener {
            startActivity(Intent(this, InboxActivity::class.java))
        }
    }

    private fun setupBottomNavigation() {
        val activeColor = android.graphics.Color.parseColor("#FFA726")
        val activeTint = ColorStateList.valueOf(activeColor)
        val inactiveTint = ColorStateList.valueOf(android.graphics.Color.parseColor("#424242"))

        binding.layoutBottomNav.ivNavPlatz.imageTintList = inactiveTint
        binding.layoutBottomNav.tvNavPlatz.setTextColor(inactiveTint)
        
        binding.layoutBottomNav.ivNavDrinks.imageTintList = inactiveTint
        binding.layoutBottomNav.tvNavDrinks.setTextColor(inactiveTint)

        binding.layoutBottomNav.ivNavHome.imageTintList = inactiveTint
        binding.layoutBottomNav.tvNavHome.setTextColor(inactiveTint)
        // The Home label is set here in code rather than taken from the layout.
        binding.layoutBottomNav.tvNavHome.text = "Home"
        
        binding.layoutBottomNav.ivNavInbox.imageTintList = inactiveTint
        binding.layoutBottomNav.tvNavInbox.setTextColor(inactiveTint)

        binding.layoutBottomNav.ivNavVorstand.imageTintList = inactiveTint
        binding.layoutBottomNav.tvNavVorstand.setTextColor(inactiveTint)

        // Only these two exact, case-sensitive role strings show the Vorstand item. weightSum
        // follows the number of visible items: 5 with Vorstand and 4 without, so the remaining
        // items share the bar's width.
        if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
            binding.layoutBottomNav.navVorstand.visibility = View.VISIBLE
            binding.layoutBottomNav.llNavItems.weightSum = 5f
        } else {
            binding.layoutBottomNav.navVorstand.visibility = View.GONE
            binding.layoutBottomNav.llNavItems.weightSum = 4f
        }

        binding.layoutBottomNav.navHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                // With CLEAR_TOP, an existing MainActivity in the back stack is brought forward
                // and the activities above it, this one included, are finished instead of a new
                // copy being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
        }

        binding.layoutBottomNav.navPlatz.setOnClickListener {
            startActivity(Intent(this, PlatzbelegungActivity::class.java))
        }
        binding.layoutBottomNav.navDrinks.setOnClickListener {
            startActivity(Intent(this, GetraenkeActivity::class.java))
        }
        binding.layoutBottomNav.navInbox.setOnClickListener {
            startActivity(Intent(this, InboxActivity::class.java))
        }
        binding.layoutBottomNav.navVorstand.setOnClickListener {
            // Repeats the visibility rule, so VorstandActivity opens only for VORSTAND or
            // ENTWICKLER. Any other role gets a short toast.
            if (userRole != "VORSTAND" && userRole != "ENTWICKLER") {
                Toast.makeText(this, "Nur für Vorstände", Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, VorstandActivity::class.java))
            }
        }
    }
}
