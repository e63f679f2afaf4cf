/*
 * Runs CourtActivity for court 2 of CLUB-A and checks both what each slot shows and which booking
 * records reach the stub. court() launches the screen and waits until its first refresh ends; a
 * slot is found by its time tag, and its second child holds the name or state it shows. Tapping a
 * slot opens a confirmation, or a list of choices for an admin, and Server.waitMs lets the
 * resulting requests run. onServer turns the stub's bookings into sorted "date time status court"
 * strings, so a whole state is compared at once.
 */
package com.norbero.tennis

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norbero.tennis.Server.waitUntil
import com.norbero.tennis.network.BookingNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The day's bookings pulled for one court, and every booking action reaching the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourtSyncTest {
    private val stub = Server.reset()

    @After fun end() = closeActivities()

    /**
     * Today plus the given number of days, e.g. day(14, "dd.MM.yyyy") gives a season end two weeks
     * ahead.
     */
    private fun day(plus: Int, pattern: String = "yyyy-MM-dd") =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, plus) }.time)
    private val today = day(0)

    /**
     * Waits on the refresh flag, which stays set while the day's bookings load.
     */
    private fun court() = launch(CourtActivity::class.java) { putExtra("court_number", 2); putExtra("club_code", "CLUB-A") }
        .also { a -> waitUntil("first load") { !a.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing } }
    private fun CourtActivity.slot(time: String) = findViewById<View>(R.id.layoutSlotsContainer).findViewWithTag<LinearLayout>(time)
    /**
     * Child 1 of a slot row is its text: a name, Frei or GESPERRT.
     */
    private fun CourtActivity.shown(time: String) = (slot(time).getChildAt(1) as TextView).text.toString()
    private fun CourtActivity.tap(time: String) { slot(time).performClick(); Server.waitMs(0) }
    private fun onServer() = stub.records("booking").map { "${it["date"].asString} ${it["slot_start"].asString} ${it["status"].asString} ${it["courtNr"].asInt}" }.sorted()
    /**
     * Unpaid, reserved by Eva (U2) for today; the court varies, so a booking on court 3 must not
     * show on court 2.
     */
    private fun booking(id: String, court: Int, time: String) = BookingNetwork(id, "RESERVED", "Eva", "Ball", "U2", "CLUB-A", time, 0, court, today)

    @Test
    fun courtShowsTheDaysBookingsAndAUsersBookingAndCancellationReachTheServer() {
        signIn("MITGLIED")
        seed(booking("B1", 2, "09:00"), booking("B2", 3, "10:00"))
        val a = court()
        // B1 on court 2 shows Eva; B2 is on court 3, so 10:00 is free here.
        assertEquals("Eva" to "Frei", a.shown("09:00") to a.shown("10:00"))
        a.tap("09:00")
        assertEquals("Zeitraum nicht verfügbar", toast())

        // Booking 10:00 as U1 adds a third record next to B1 and B2.
        a.tap("10:00")
        press(BUTTON_POSITIVE)
        waitUntil("booked and reloaded") { a.shown("10:00") == "Max" && onServer().size == 3 }
        assertEquals("U1", stub.records("booking").first { it["slot_start"].asString == "10:00" && it["courtNr"].asInt == 2 }["bookedById"].asString)
        // Tapping one's own booking offers to cancel it; afterwards only the two seeded records
        // remain.
        a.tap("10:00")
        press(BUTTON_POSITIVE)
        waitUntil("cancelled") { onServer() == listOf("$today 09:00 RESERVED 2", "$today 10:00 RESERVED 3") }
        assertEquals("Frei", a.shown("10:00"))

        // The next day has none of today's bookings.
        a.findViewById<View>(R.id.btnNextDay).performClick()
        waitUntil("next day loaded") { a.shown("09:00") == "Frei" }
    }

    @Test
    fun adminBlocksWeeklyBlocksCancelsReservesAndDeletesOnTheServer() {
        signIn("VORSTAND")
        // The season runs from today to 14 days ahead, so the weekly block lands on today, day 7
        // and day 14.
        repo.updateClubSettings("CLUB-A", seasonStart = day(0, "dd.MM.yyyy"), seasonEnd = day(14, "dd.MM.yyyy"))
        val a = court()
        fun block(time: String, option: String, count: String) {
            a.tap(time); choose(option); confirm(count)
        }
        // Blocking 2 slots from 08:00 covers 08:00 and 08:30.
        block("08:00", "Sperren", "2")
        // Count 1 blocks one slot, repeated weekly to the season end.
        block("12:00", "Wöchentlich blockieren", "1")
        val blocks = listOf("$today 08:00 BLOCKED 2", "$today 08:30 BLOCKED 2")
        val weekly = listOf(0, 7, 14).map { "${day(it)} 12:00 BLOCKED 2" }
        waitUntil("blocks uploaded") { onServer() == (blocks + weekly).sorted() }
        assertEquals("GESPERRT", a.shown("08:30"))

        // Deleting the series removes all three weekly records, and the admin's reservation at
        // 14:00 adds one RESERVED record.
        a.tap("12:00"); choose("Wöchentliche Serie löschen")
        a.tap("14:00"); choose("Reservieren")
        waitUntil("series cancelled, slot reserved") { onServer() == blocks + "$today 14:00 RESERVED 2" }
        // Deleting the reservation leaves only the two blocks.
        a.tap("14:00"); choose("Löschen")
        waitUntil("reservation deleted") { onServer() == blocks }
    }

    @Test
    fun anAnswerThatComesAfterTheDayChangedIsFiledUnderTheDayAskedFor() {
        signIn("MITGLIED")
        // Still kept here, though gone from the server: the answer for today takes it away
        repo.saveBooking("CLUB-A", 2, today, Booking("B1", "RESERVED", "Eva", "Ball", "U2", "CLUB-A", "09:00", false, 2, today), isSync = true)
        // Today's and the next day's requests are both sent while the stub is held, so today's
        // answer arrives after the screen already shows tomorrow.
        val a = synchronized(stub) {
            // The stand-in answers no request while the test holds it
            launch(CourtActivity::class.java) { putExtra("court_number", 2); putExtra("club_code", "CLUB-A") }
                .also { it.findViewById<View>(R.id.btnNextDay).performClick() }
        }
        // Two logged requests, one per day, and no refresh still running.
        waitUntil("both days answered") { stub.log.size == 2 && !a.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        // Today's answer held no bookings and was filed under today, so it removed B1 even though
        // the screen had moved on.
        assertTrue(repo.getBookingsForDay("CLUB-A", 2, today).isEmpty())
    }

    @Test
    fun aBookingOutsideTheSeasonIsRefused() {
        signIn("MITGLIED")
        // A season in 2000 puts today outside it.
        repo.updateClubSettings("CLUB-A", seasonStart = "01.01.2000", seasonEnd = "31.01.2000")
        val a = court()
        a.tap("10:00")
        press(BUTTON_POSITIVE)
        assertEquals("Buchung außerhalb der Saison nicht möglich!", toast())
        // Gives a request that should not have been sent time to arrive before the check that none
        // did.
        Server.waitMs(200)
        assertTrue(onServer().isEmpty() && a.shown("10:00") == "Frei")
    }

    @Test
    fun withTheServerDownTheCourtKeepsItsLocalBookings() {
        signIn("MITGLIED")
        repo.saveBooking("CLUB-A", 2, today, Booking("B1", "RESERVED", "Eva", "Ball", "U2", "CLUB-A", "09:00", false, 2, today), isSync = true)
        // With the server down every request fails, so only the local data can be shown.
        Server.down()
        val a = court()
        a.tap("10:00")
        press(BUTTON_POSITIVE)
        Server.waitMs(300)
        // Both the locally kept booking and the new one stay shown after the failed requests.
        assertEquals("Eva" to "Max", a.shown("09:00") to a.shown("10:00"))
    }
}
