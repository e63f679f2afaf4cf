/*
 * Shows the active club's courts as tiles that open CourtActivity for the chosen court, the club's
 * slot price, and, for guests, the sum of their unpaid bookings with two payment buttons. onCreate
 * reads the role and user id from "TennisAppPrefs" before building the court grid, the bottom
 * navigation and the payment buttons. onResume recomputes the guest sum each time the screen
 * returns. Paying opens the club's link outside the app, then marks the user's bookings as paid
 * through TennisRepository and redraws the sum.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.gridlayout.widget.GridLayout
import com.norbero.tennis.databinding.ActivityPlatzbelegungBinding
import java.util.Locale

class PlatzbelegungActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlatzbelegungBinding
    private lateinit var repository: TennisRepository
    /**
     * Holds "GAST" until onCreate reads the preferences; it is compared with "GAST", "VORSTAND"
     * and "ENTWICKLER".
     */
    private var userRole: String = "GAST"
    /**
     * Keys both the unpaid-bookings lookup and markBookingsAsPaid, so the sum and the payment
     * always concern the same user.
     */
    private var userId: String = "unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPlatzbelegungBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Created before the setup calls below, because all of them read club data through it.
        repository = TennisRepository(this)
        val prefs = getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
        // A missing role falls back to "GAST", which hides the Vorstand tab.
        userRole = prefs.getString("user_role", "GAST") ?: "GAST"
        userId = prefs.getString("user_id", "unknown") ?: "unknown"

        // Runs after the preferences are read, since setupBottomNavigation depends on userRole.
        setupCourts()
        setupBottomNavigation()
        setupPaymentButtons()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every return, so bookings made in CourtActivity show up in the sum.
        loadGuestSum()
    }

    private fun setupCourts() {
        // Read once here and captured by every tile's click listener, so CourtActivity receives
        // the code that was active when the grid was built.
        val clubCode = repository.getActiveClubCode()
        val club = repository.getClubByCode(clubCode)
        // Without a stored club the Club defaults apply (6 courts, 5,00 € per 30 minutes).
        val courtCount = club?.courtCount ?: 6
        val price = club?.slotPrice ?: 5.0
        val duration = club?.slotDuration ?: 30

        // Locale.GERMANY gives a decimal comma: price 5.0 and duration 30 print as "Preis: 5,00 €
        // pro 30 Min.".
        binding.tvPriceInfo.text = String.format(Locale.GERMANY, "Preis: %.2f € pro %d Min.", price, duration)

        // Clears any existing children, so the grid ends up holding exactly courtCount tiles.
        binding.gridLayoutPlatzbelegung.removeAllViews()
        for (courtNr in 1..courtCount) {
            val tile = TextView(this).apply {
                text = "Platz $courtNr"
                textSize = 18f
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    cornerRadius = dpToPx(12).toFloat()
                    setColor(ContextCompat.getColor(this@PlatzbelegungActivity, R.color.green_accent))
                }
                // Two tiles per row share the width equally.
                layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                ).apply {
                    // A width of 0 together with the column weight 1f lets GridLayout hand out the
                    // width by weight instead of by the text's size.
                    width = 0
                    height = dpToPx(96)
                    setMargins(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6))
                }
                setOnClickListener {
                    val intent = Intent(this@PlatzbelegungActivity, CourtActivity::class.java)
                    // courtNr runs from 1, and each tile captures its own value.
                    intent.putExtra("court_number", courtNr)
                    intent.putExtra("club_code", clubCode)
                    startActivity(intent)
                }
            }
            binding.gridLayoutPlatzbelegung.addView(tile)
        }
    }

    private fun loadGuestSum() {
        // Only guests pay per booked slot; the card and its buttons stay hidden for other roles
        // and while nothing is open.
        val unpaid = if (userRole == "GAST") repository.getAllUnpaidBookings(userId) else emptyList()
        val visibility = if (unpaid.isNotEmpty()) View.VISIBLE else View.GONE
        binding.cardGuestSum.visibility = visibility
        binding.layoutGuestPayment.visibility = visibility
        if (unpaid.isEmpty()) return

        // The price is read again rather than taken from setupCourts, so it follows the current
        // club data. For example, 3 unpaid bookings at 5.0 give "15,00 €".
        val price = repository.getClubByCode(repository.getActiveClubCode())?.slotPrice ?: 5.0
        binding.tvGuestSumAmount.text = String.format(Locale.GERMANY, "%.2f €", price * unpaid.size)
        // Each unpaid booking becomes one line of court, date and slot end.
        binding.tvGuestSumDetails.text = unpaid.joinToString("\n") { "Platz ${it.courtNr} - ${it.date} - ${it.slotEnd}" }
    }

    private fun setupPaymentButtons() {
        binding.btnGuestPaypal.setOnClickListener {
            // The lambda picks which of the club's links to use, so both buttons share the lookup
            // and the blank check.
            payWithClubLink({ it.paymentLink }, "Kein PayPal-Link für diesen Verein hinterlegt")
        }
        binding.btnGuestTransfer.setOnClickListener {
            payWithClubLink({ it.bankTransferLink }, "Kein Überweisungslink für diesen Verein hinterlegt")
        }
    }

    private fun payWithClubLink(linkOf: (Club) -> String, missingText: String) {
        // No club for the code does nothing. Only a blank link shows the toast.
        val club = repository.getClubByCode(repository.getActiveClubCode()) ?: return
        val link = linkOf(club)
        if (link.isNotBlank()) {
            payWithLink(link)
        } else {
            Toast.makeText(this, missingText, Toast.LENGTH_SHORT).show()
        }
    }

    private fun payWithLink(url: String) {
        var finalUrl = url
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            finalUrl = "https://$url"
        }
        try {
            // Throws when no app can handle the URI. The catch below then skips marking the
            // bookings paid.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
            // The payment leaves the app here, so the guest's open bookings count as paid once
            // the club's payment page has been opened. A link that fails to open marks nothing.
            repository.markBookingsAsPaid(userId)
            loadGuestSum()
        } catch (e: Exception) {
            Toast.makeText(this, "Link konnte nicht geöffnet werden", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupBottomNavigation() {
        val activeColor = Color.WHITE
        val inactiveColor = Color.parseColor("#424242")

        // Only the court tab is highlighted, and the loop below resets the other four tabs.
        binding.layoutBottomNav.navPlatz.setBackgroundResource(R.drawable.bg_nav_active)
        binding.layoutBottomNav.ivNavPlatz.imageTintList = ColorStateList.valueOf(activeColor)
        binding.layoutBottomNav.tvNavPlatz.setTextColor(activeColor)

        // Each entry is ((container, icon), label).
        listOf(
            (binding.layoutBottomNav.navHome to binding.layoutBottomNav.ivNavHome) to binding.layoutBottomNav.tvNavHome,
            (binding.layoutBottomNav.navDrinks to binding.layoutBottomNav.ivNavDrinks) to binding.layoutBottomNav.tvNavDrinks,
            (binding.layoutBottomNav.navInbox to binding.layoutBottomNav.ivNavInbox) to binding.layoutBottomNav.tvNavInbox,
            (binding.layoutBottomNav.navVorstand to binding.layoutBottomNav.ivNavVorstand) to binding.layoutBottomNav.tvNavVorstand
        ).forEach { (nav, tv) ->
            nav.first.background = null
            nav.second.imageTintList = ColorStateList.valueOf(inactiveColor)
            tv.setTextColor(inactiveColor)
        }

        if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
            binding.layoutBottomNav.navVorstand.visibility = View.VISIBLE
            // The weight sum is set to the number of tabs actually shown: 5 with Vorstand, 4
            // without.
            binding.layoutBottomNav.llNavItems.weightSum = 5f
        } else {
            binding.layoutBottomNav.navVorstand.visibility = View.GONE
            binding.layoutBottomNav.llNavItems.weightSum = 4f
        }

        binding.layoutBottomNav.navPlatz.setOnClickListener {
            // Bereits in der Platzübersicht
        }
        binding.layoutBottomNav.navHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // If MainActivity is already in the task, the activities above it, this one included,
            // are finished instead of a new copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        binding.layoutBottomNav.navDrinks.setOnClickListener { startActivity(Intent(this, GetraenkeActivity::class.java)) }
        binding.layoutBottomNav.navInbox.setOnClickListener { startActivity(Intent(this, InboxActivity::class.java)) }
        binding.layoutBottomNav.navVorstand.setOnClickListener {
            // The role is checked again at click time, in addition to the tab being hidden.
            if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
                startActivity(Intent(this, VorstandActivity::class.java))
            }
        }
    }

    /**
     * The product is truncated, not rounded: 6 dp at density 2.625 gives 15.75, which becomes 15
     * px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
}
