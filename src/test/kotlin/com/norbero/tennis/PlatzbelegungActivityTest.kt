package com.norbero.tennis

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlatzbelegungActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = TennisRepository(context)

    /** A club stored as the app stores it, made the active club of a user with this role. */
    private fun club(role: String, userId: String = "Gast-1"): String {
        repository.saveClubToMasterList("TC Test", "TEST")
        context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE).edit()
            .putString("club_code", "CLUB-TEST").putString("user_id", userId).putString("user_role", role).commit()
        return "CLUB-TEST"
    }

    private fun book(code: String, court: Int, date: String, end: String, userId: String) =
        repository.saveBooking(code, court, date, Booking("b-$court-$end", "RESERVED", "Gabi", "Gast", userId, code, end), isSync = true)

    /** Opened the way Home, the drawer and every bottom bar open it: a plain intent. */
    private fun open() = Robolectric.buildActivity(PlatzbelegungActivity::class.java,
        Intent(context, PlatzbelegungActivity::class.java)).setup().get()

    @Test
    fun oneTilePerCourtAndATapOpensThatCourt() {
        val code = club("MITGLIED")
        repository.updateClubSettings(code, courtCount = 4, slotPrice = 6.5, slotDuration = 60)
        val activity = open()
        val grid = activity.findViewById<GridLayout>(R.id.gridLayoutPlatzbelegung)
        assertEquals(4, grid.childCount)
        assertEquals("Preis: 6,50 € pro 60 Min.", activity.findViewById<TextView>(R.id.tvPriceInfo).text.toString())
        // A member owes nothing here and sees no Vorstand tab.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardGuestSum).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navVorstand).visibility)

        grid.getChildAt(2).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CourtActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("court_number", -1))
        assertEquals(code, next.getStringExtra("club_code"))
    }

    @Test
    fun guestSeesTheSumOfUnpaidBookingsAndPaysThemThroughTheClubLink() {
        val code = club("GAST")
        repository.updateClubSettings(code, slotPrice = 7.5, paymentLink = "paypal.me/tctest")
        book(code, 1, "2025-06-01", "10:30", "Gast-1")
        book(code, 2, "2025-06-02", "18:00", "Gast-1")
        book(code, 2, "2025-06-02", "18:30", "Mitglied-9")
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardGuestSum).visibility)
        assertEquals("15,00 €", activity.findViewById<TextView>(R.id.tvGuestSumAmount).text.toString())
        val details = activity.findViewById<TextView>(R.id.tvGuestSumDetails).text.toString()
        assertTrue(details, "Platz 1 - 2025-06-01 - 10:30" in details && "Platz 2 - 2025-06-02 - 18:00" in details)

        activity.findViewById<View>(R.id.btnGuestPaypal).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://paypal.me/tctest", next.dataString)
        // Opening the payment settles the guest's open bookings.
        assertTrue(repository.getAllUnpaidBookings("Gast-1").isEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardGuestSum).visibility)
    }

    @Test
    fun blankTransferLinkGivesItsToastAndLeavesTheBookingsOpen() {
        val code = club("GAST")
        book(code, 1, "2025-06-01", "10:30", "Gast-1")
        val activity = open()
        activity.findViewById<View>(R.id.btnGuestTransfer).performClick()
        assertEquals("Kein Überweisungslink für diesen Verein hinterlegt", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, repository.getAllUnpaidBookings("Gast-1").size)
    }
}
