/*
 * Exercises the club-administration screens in Robolectric: billing of guest bookings, the member
 * list, member and user management, and the developer's list of all clubs. Data is put in place
 * through signIn, whose role decides which buttons each screen shows, and through repo, which
 * saves members and bookings locally. rows lays a list out at a fixed phone size so that its
 * children exist, and the tests then read texts from those rows and click buttons inside them.
 * Where a change must also reach the server, waitUntil polls the stub's records until it shows up.
 */
package com.norbero.tennis

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norbero.tennis.Server.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Billing, member list, member management and all clubs. */
@RunWith(RobolectricTestRunner::class)
class ClubAdminTest {
    /**
     * Has to match the club that signIn saves, because the screens list only members of the
     * signed-in user's club.
     */
    private val club = "TC A" // signIn's club
    private val code = "CLUB-A"
    private val stub = Server.reset()

    @After fun end() = closeActivities()

    /**
     * Saves the member locally at once and returns it; the last name is always Muster, so rows
     * read "<first> Muster".
     */
    private fun member(id: String, first: String, role: String = "MITGLIED", inClub: String = club) =
        Member(id, first, "Muster", role, inClub).also { repo.saveMember(it, isSync = true) }

    /** The rows of a list, laid out as on a phone screen. */
    private fun rows(list: ViewGroup?): List<View> {
        val p = list!!
        // Drains the main looper first so pending adapter updates apply, then measures at exactly
        // 1080x2400 px and lays out; a RecyclerView creates no child rows before layout.
        idle()
        p.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        p.layout(0, 0, 1080, 2400)
        return (0 until p.childCount).map { p.getChildAt(it) }
    }

    /**
     * An unpaid guest reservation with id BOOKING-<first>, last name Gast and user id g-<first>,
     * saved without isSync.
     */
    private fun reserve(court: Int, date: String, slot: String, first: String) = repo.saveBooking(code, court, date,
        Booking("BOOKING-$first", "RESERVED", first, "Gast", "g-$first", code, slot, false, court, date))

    @Test
    fun billingListsOpenAndPaidAndMarksPaid() {
        signIn("VORSTAND")
        reserve(1, "2025-06-01", "10:00", "Anna")
        reserve(2, "2025-06-02", "11:30", "Bert")
        // Only the two reservations are expected on the stub, not this block saved with isSync =
        // true.
        repo.saveBooking(code, 1, "2025-06-01", Booking("BLOCK-1", "BLOCKED", "", "", "v", code, "12:00", false, 1, "2025-06-01"), isSync = true)
        waitUntil("bookings on the server") { stub.records("booking").size == 2 }
        val activity = launch(BillingActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rvBilling)
        // A board member gets no delete-mode button; in the developer test it is visible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fabDeleteMode).visibility)

        val open = rows(rv)
        // Newest date first: Bert (2025-06-02) comes before Anna (2025-06-01), and the BLOCKED
        // entry is not listed.
        assertEquals(listOf("Bert Gast", "Anna Gast"), open.map { it.text(R.id.tvGuestName) })
        assertEquals("5,00 €", open[0].text(R.id.tvAmount))
        // Marking paid asks for confirmation; confirm() with no inputs only presses the positive
        // button.
        open[1].click(R.id.btnMarkPaid)
        confirm()

        // A paid booking leaves the open list at once.
        assertEquals(listOf("Bert Gast"), rows(rv).map { it.text(R.id.tvGuestName) })
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tab 1 is the paid list, where the mark-paid button is hidden.
        tabs.getTabAt(1)!!.select()
        val paid = rows(rv)
        assertEquals(listOf("Anna Gast"), paid.map { it.text(R.id.tvGuestName) })
        assertEquals(View.GONE, paid[0].findViewById<View>(R.id.btnMarkPaid).visibility)
        // The local booking is paid too, looked up by its slot time.
        assertTrue(repo.getBookingsForDay(code, 1, "2025-06-01")["10:00"]!!.isPaid)
        // Paid on the server too, so Home's next pull keeps it paid.
        waitUntil("paid on the server") { stub.records("booking").single { it["id"].asString == "BOOKING-Anna" }["isPaid"].asInt == 1 }
        launch(MainActivity::class.java)
        // Home's drink request marks a point after its pull; the booking must still be paid then,
        // so the pull did not undo the local change.
        waitUntil("Home pulled") { stub.log.contains("GET drink") }
        assertTrue(repo.getBookingsForDay(code, 1, "2025-06-01")["10:00"]!!.isPaid)
        // Only Bert is still open for his guest id.
        assertEquals(listOf("Bert"), repo.getAllUnpaidBookings("g-Bert").map { it.firstName })
    }

    @Test
    fun developerBulkDeletesSelectedBookings() {
        signIn("ENTWICKLER")
        reserve(1, "2025-06-01", "10:00", "Anna")
        reserve(2, "2025-06-02", "11:30", "Bert")
        val activity = launch(BillingActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rvBilling)
        val fab = activity.findViewById<View>(R.id.fabDeleteMode)
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        // Before anything is selected the rows are still Bert and then Anna, so row 1 is Anna;
        // once she is selected, a banner with the count becomes row 0.
        rows(rv)[1].performClick() // Anna
        val banner = rows(rv)[0]
        assertEquals("1 Einträge löschen", banner.text(R.id.tvDeleteCount))
        banner.click(R.id.btnDeleteSelected)
        confirm()

        assertEquals("Einträge gelöscht", toast())
        // The booking is gone from the repository as well, not just from the list.
        assertEquals(listOf("Bert"), repo.getAllClubBookings(code).map { it.firstName })
        assertEquals(listOf("Bert Gast"), rows(rv).map { it.text(R.id.tvGuestName) })
    }

    @Test
    fun boardAddsMemberWithShownIdAndRemovesOne() {
        signIn("VORSTAND")
        member("m1", "Max")
        // Xaver belongs to another club and must not appear.
        member("x1", "Xaver", inClub = "Anderer Verein")
        val activity = launch(MemberListActivity::class.java)
        val list = activity.findViewById<LinearLayout>(R.id.layoutMembersContainer)
        assertEquals(listOf("Max Muster"), rows(list).map { it.text(R.id.tvMemberName) })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnDevSimulate).visibility)
        // The simulate buttons are for developers only and stay hidden for the board.
        assertEquals(View.GONE, rows(list)[0].findViewById<View>(R.id.btnSimulate).visibility)

        // The add dialog takes first and last name; the dialog shown next ends its message with
        // the new member's generated id, which the test reads back from the repository by first
        // name.
        activity.findViewById<View>(R.id.btnAddMemberManually).performClick()
        confirm("Lena", "Neu")
        val added = repo.getClubMembers(club).single { it.firstName == "Lena" }
        val shown = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(shown, shown.endsWith(added.userId))
        assertEquals(2, rows(list).size)

        // Deleting asks for confirmation; afterwards m1 is gone locally and only Lena remains.
        rows(list).first { it.text(R.id.tvMemberName) == "Max Muster" }.click(R.id.btnDeleteMember)
        confirm()
        assertNull(repo.findMemberById("m1"))
        assertEquals(listOf("Lena Neu"), rows(list).map { it.text(R.id.tvMemberName) })
    }

    @Test
    fun developerCreatesTestMembersEditsIdAndSwitchesIdentity() {
        signIn("ENTWICKLER")
        member("m1", "Max")
        val activity = launch(MemberListActivity::class.java)
        val list = activity.findViewById<LinearLayout>(R.id.layoutMembersContainer)
        // The simulate button creates test members: 11 together with Max, so it adds ten.
        activity.findViewById<View>(R.id.btnDevSimulate).performClick()
        idle()
        assertEquals(11, repo.getClubMembers(club).size)
        assertEquals(11, rows(list).size)

        // Tapping the id text opens a dialog to change it; the member keeps its name under the new
        // id, and the old id finds nothing.
        rows(list).first { it.text(R.id.tvMemberId) == "ID: m1" }.click(R.id.tvMemberId)
        confirm("m1-neu")
        assertEquals("Max", repo.findMemberById("m1-neu")!!.firstName)
        assertNull(repo.findMemberById("m1"))

        // Simulating a member writes its id and role into the prefs as the signed-in user, sets
        // isAdmin to false for MITGLIED and finishes the list.
        rows(list).first { it.text(R.id.tvMemberId) == "ID: m1-neu" }.click(R.id.btnSimulate)
        assertEquals("m1-neu", prefs.getString("user_id", null))
        assertEquals("MITGLIED", prefs.getString("user_role", null))
        assertEquals(false, prefs.getBoolean("isAdmin", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun managementSearchesMakesTrainerAndOpensBilling() {
        signIn("VORSTAND")
        member("m1", "Max"); member("m2", "Mia"); member("t1", "Tom", "TRAINER")
        val activity = launch(MemberManagementActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rvMembers)
        val tom = rows(rv).single { it.text(R.id.tvMemberName) == "Tom Muster" }
        // Tom is already a trainer, so his row hides the make-trainer button.
        assertEquals(View.GONE, tom.findViewById<View>(R.id.btnMakeTrainer).visibility)

        // "MA" finds Max despite the lowercase a, so the search ignores case; Mia and Tom do not
        // match.
        activity.findViewById<EditText>(R.id.etSearchMember).setText("MA")
        val found = rows(rv)
        assertEquals(listOf("Max Muster"), found.map { it.text(R.id.tvMemberName) })
        // Asks for confirmation, then changes the role locally, shows a toast and uploads the user
        // record.
        found[0].click(R.id.btnMakeTrainer)
        confirm()
        assertEquals("TRAINER", repo.findMemberById("m1")!!.role)
        assertEquals("Max ist jetzt Trainer!", toast())
        waitUntil("trainer on the server") { stub.records("user").any { it["userId"].asString == "m1" && it["role"].asString == "TRAINER" } }

        activity.findViewById<View>(R.id.btnOpenBilling).performClick()
        // The button only starts BillingActivity; the test checks the next started intent, not a
        // launched screen.
        assertEquals(BillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun userManagementMakesTrainerAtOnce() {
        signIn("VORSTAND")
        member("m1", "Max"); member("v1", "Vera", "VORSTAND")
        val activity = launch(UserManagementActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rvMembers)
        // Lowercase "max" finds Max, and single() confirms that Vera is filtered out.
        activity.findViewById<EditText>(R.id.etSearchMember).setText("max")
        val max = rows(rv).single()
        // Only the trainer button shows: the other two of the shared row are not this screen's.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(R.id.btnSimulate, R.id.btnMakeTrainer, R.id.btnDeleteMember).map { max.findViewById<View>(it).visibility })
        // The role changes here without a dialog.
        max.click(R.id.btnMakeTrainer)
        assertEquals("TRAINER", repo.findMemberById("m1")!!.role)
        // The search "max" stays applied
        assertEquals(listOf("Max Muster"), rows(rv).map { it.text(R.id.tvMemberName) })
        // Max is now a trainer, so no listed row offers the button.
        assertTrue(rows(rv).all { it.findViewById<View>(R.id.btnMakeTrainer).visibility == View.GONE })
    }

    @Test
    fun allClubsShowCodesAndCountsOpenMemberListAndDeleteClub() {
        signIn("ENTWICKLER")
        repo.saveClubToMasterList("TC Blau", "BL")
        member("m1", "Max"); member("m2", "Mia"); member("b1", "Ben", inClub = "TC Blau")
        val activity = launch(AllClubsManagementActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rvClubs)
        // Members are counted per club: two in TC A, one in TC Blau; the code saved as "BL" shows
        // as CLUB-BL, while signIn's CLUB-A shows unchanged.
        assertEquals(listOf("$club|Code: $code|Mitglieder: 2", "TC Blau|Code: CLUB-BL|Mitglieder: 1"),
            rows(rv).map { "${it.text(R.id.tvClubName)}|${it.text(R.id.tvClubCode)}|${it.text(R.id.tvMemberCount)}" })

        // A tap only records the started intent with the club's name as an extra, so the test
        // launches that intent itself.
        rows(rv)[1].performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals("TC Blau", open.getStringExtra("target_club_name"))
        val memberList = launch(MemberListActivity::class.java, open)
        assertEquals("Mitglieder - TC Blau", memberList.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf("Ben Muster"), rows(memberList.findViewById(R.id.layoutMembersContainer)).map { it.text(R.id.tvMemberName) })

        // After deleting TC Blau, TC A is still in the master list and still found by its code.
        rows(rv)[1].click(R.id.btnDeleteClub)
        confirm()
        assertEquals(listOf(club to code), repo.getAllClubs())
        assertNotNull(repo.getClubByCode(code))
        assertEquals(1, rows(rv).size)
    }
}
