package com.norbero.tennis

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.norbero.tennis.Server.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatzbelegungActivityTest {
    private val code = "CLUB-A" // signIn's club
    private val stub = Server.reset()

    @After fun end() = closeActivities()

    /**
     * The id is built from court and end time, e.g. court 1 at 10:30 gives b-1-10:30, which the
     * server check below matches.
     */
    private fun book(code: String, court: Int, date: String, end: String, userId: String) =
        repo.saveBooking(code, court, date, Booking("b-$court-$end", "RESERVED", "Gabi", "Gast", userId, code, end), isSync = true)

    /** Opened the way Home, the drawer and every bottom bar open it: a plain intent. */
    private fun open() = launch(PlatzbelegungActivity::class.java)

    @Test
    fun oneTilePerCourtAndATapOpensThatCourt() {
        signIn("MITGLIED", "Gast-1")
        repo.updateClubSettings(code, courtCount = 4, slotPrice = 6.5, slotDuration = 60)
        val activity = open()
        val grid = activity.findViewById<GridLayout>(R.id.gridLayoutPlatzbelegung)
        assertEquals(4, grid.childCount)
        // The price 6.5 and the duration of 60 minutes from the settings are formatted with a
        // decimal comma.
        assertEquals("Preis: 6,50 € pro 60 Min.", activity.findViewById<TextView>(R.id.tvPriceInfo).text.toString())
        // A member owes nothing here and sees no Vorstand tab.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardGuestSum).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navVorstand).visibility)

        grid.getChildAt(2).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CourtActivity::class.java.name, next.component!!.className)
        // Child index 2 is the third tile, so the court number is one-based: 3.
        assertEquals(3, next.getIntExtra("court_number", -1))
        assertEquals(code, next.getStringExtra("club_code"))
    }

    @Test
    fun guestSeesTheSumOfUnpaidBookingsAndPaysThemThroughTheClubLink() {
        signIn("GAST", "Gast-1")
        repo.updateClubSettings(code, slotPrice = 7.5, paymentLink = "paypal.me/tctest")
        book(code, 1, "2025-06-01", "10:30", "Gast-1")
        book(code, 2, "2025-06-02", "18:00", "Gast-1")
        book(code, 2, "2025-06-02", "18:30", "Mitglied-9")
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardGuestSum).visibility)
        // Only Gast-1's two bookings count: 2 × 7.5 = 15.00; Mitglied-9's booking is left out.
        assertEquals("15,00 €", activity.findViewById<TextView>(R.id.tvGuestSumAmount).text.toString())
        val details = activity.findViewById<TextView>(R.id.tvGuestSumDetails).text.toString()
        assertTrue(details, "Platz 1 - 2025-06-01 - 10:30" in details && "Platz 2 - 2025-06-02 - 18:00" in details)

        activity.findViewById<View>(R.id.btnGuestPaypal).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://paypal.me/tctest", next.dataString)
        // Opening the payment settles the guest's open bookings.
        assertTrue(repo.getAllUnpaidBookings("Gast-1").isEmpty())
        // The set must equal exactly the guest's two ids with isPaid 1, so Mitglied-9's booking
        // must not be on the server.
        waitUntil("paid on the server") { stub.records("booking").map { it["id"].asString to it["isPaid"].asInt }.toSet() == setOf("b-1-10:30" to 1, "b-2-18:00" to 1) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardGuestSum).visibility)
    }

    @Test
    fun blankTransferLinkGivesItsToastAndLeavesTheBookingsOpen() {
        signIn("GAST", "Gast-1")
        book(code, 1, "2025-06-01", "10:30", "Gast-1")
        val activity = open()
        activity.findViewById<View>(R.id.btnGuestTransfer).performClick()
        assertEquals("Kein Überweisungslink für diesen Verein hinterlegt", toast())
        // With no link nothing is started, and the booking stays unpaid.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, repo.getAllUnpaidBookings("Gast-1").size)
    }
}
