/*
 * Checks what Home pulls from the server at start and on a swipe, what Home does with the server
 * down, and the drawer items. The drawer items covered are club change, dark mode, logout and the
 * hidden developer login. Each test builds a fresh instance whose stub field empties the server
 * first. Records are seeded on it before MainActivity is launched, and the tests then wait on
 * repository or pref state the pulls leave behind.
 */
package com.norbero.tennis

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.norbero.tennis.Server.waitUntil
import com.norbero.tennis.network.BookingNetwork
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.DrinkNetwork
import com.norbero.tennis.network.UserNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's pulls (start and swipe), the server down, and the drawer items. */
@RunWith(RobolectricTestRunner::class)
class HomeSyncTest {
    /**
     * JUnit makes a new instance per test method, so this reset runs before every test.
     */
    private val stub = Server.reset()

    @After fun end() = closeActivities()

    /**
     * Fires the item's handler as a tap would; waitMs(0) still idles the looper once, because its
     * loop checks the time only after the first pass.
     */
    private fun MainActivity.nav(item: Int) { findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0); Server.waitMs(0) }
    private fun MainActivity.visible(item: Int) = findViewById<NavigationView>(R.id.navView).menu.findItem(item).isVisible

    @Test
    fun homePullsTheClubsDataAndSwipeRefreshRepeatsIt() {
        signIn("MITGLIED")
        seed(ClubNetwork("TC A", "CLUB-A"), ClubNetwork("TC B", "CLUB-B", memberKey = "geheim"), UserNetwork("U2", "Eva", "Ball", "GAST", "TC A"),
            BookingNetwork("B1", "RESERVED", "Eva", "Ball", "U2", "CLUB-A", "10:00", 0, 2, "2030-05-01"),
            BookingNetwork("B2", "RESERVED", "Eva", "Ball", "U2", "CLUB-B", "11:00", 0, 2, "2030-05-01"), DrinkNetwork("D1", "CLUB-A", "Wasser", 1.5))
        val a = launch(MainActivity::class.java)
        // The wait is on drinks only; the asserts below expect clubs, the user and bookings to be
        // in place by then as well.
        waitUntil("drinks pulled") { repo.getDrinks().isNotEmpty() }
        assertEquals(listOf("TC A", "TC B"), repo.getAllClubs().map { it.first })
        assertEquals("Eva", repo.findMemberById("U2")?.firstName)
        // Only B1 counts here: B2 is at the same court and date but belongs to CLUB-B.
        assertEquals(listOf("10:00"), repo.getBookingsForDay("CLUB-A", 2, "2030-05-01").keys.toList())
        assertEquals("TC A", a.findViewById<TextView>(R.id.tvWelcomeUser).text)
        assertEquals("Max", a.findViewById<TextView>(R.id.tvNavHeaderName).text)
        // A member sees neither the board item nor the club change item.
        assertFalse(a.visible(R.id.nav_vorstand) || a.visible(R.id.nav_change_club))

        seed(DrinkNetwork("D2", "CLUB-A", "Cola", 2.0))
        val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("swipe pulled again") { repo.getDrinks().size == 2 && !swipe.isRefreshing }
        Server.waitMs(300)
        // nothing pulled is sent back: the other club keeps its settings
        assertEquals(listOf("POST club", "POST club", "POST user"), stub.log.filter { it.startsWith("POST club") || it.startsWith("POST user") })
        assertEquals("geheim", stub.records("club").first { it["code"].asString == "CLUB-B" }["memberKey"].asString)
    }

    @Test
    fun withTheServerDownHomeShowsTheErrorAndKeepsLocalData() {
        signIn("MITGLIED")
        repo.saveDrink(Drink("D1", "Wasser", 1.5), isSync = true)
        Server.down()
        launch(MainActivity::class.java)
        // The wait passes on any toast starting with "Fehler:", whatever follows.
        waitUntil("error toast") { toast()?.startsWith("Fehler:") == true }
        assertEquals(listOf("Wasser"), repo.getDrinks().map { it.name })
        assertEquals(listOf("TC A" to "CLUB-A"), repo.getAllClubs())
    }

    @Test
    fun drawerChangesClubForDevelopersTogglesDarkModeAndLogsOut() {
        signIn("ENTWICKLER")
        seed(ClubNetwork("TC A", "CLUB-A"), ClubNetwork("TC B", "CLUB-B"))
        val a = launch(MainActivity::class.java)
        waitUntil("clubs pulled") { repo.getAllClubs().size == 2 }
        assertTrue(a.visible(R.id.nav_change_club) && a.visible(R.id.nav_vorstand))
        a.nav(R.id.nav_change_club)
        choose("TC B")
        // Choosing TC B stores both its code and its name in prefs.
        assertEquals("CLUB-B" to "TC B", prefs.getString("club_code", null) to prefs.getString("user_club", null))
        assertEquals("TC B", a.findViewById<TextView>(R.id.tvWelcomeUser).text)

        val dark = prefs.getBoolean("dark_mode_enabled", true)
        a.nav(R.id.nav_dark_mode)
        assertEquals(!dark, prefs.getBoolean("dark_mode_enabled", true))
        // For example, if dark was true, the pref is now false and the default night mode is
        // MODE_NIGHT_NO.
        assertEquals(if (dark) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        a.nav(R.id.nav_logout)
        // The logout dialog's positive button confirms it.
        press(BUTTON_POSITIVE)
        assertFalse(prefs.contains("user_role"))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun threeQuickTapsOpenTheDeveloperLoginAndRoleChoice() {
        signIn("GAST")
        val a = launch(MainActivity::class.java)
        fun login(password: String) {
            // Each attempt repeats the three taps, then types into the dialog's only field;
            // single() fails if there is not exactly one.
            repeat(3) { a.findViewById<View>(R.id.tvWelcomeUser).performClick() }
            dialogFields().single().setText(password)
            press(BUTTON_POSITIVE)
        }
        login("1234")
        assertEquals("Falsch", toast())
        login("0815")
        choose("Vorstand")
        // The role picked in the choice dialog is stored in upper case, and the board role also
        // sets isAdmin.
        assertEquals("VORSTAND", prefs.getString("user_role", null))
        assertTrue(prefs.getBoolean("isAdmin", false))
    }
}
