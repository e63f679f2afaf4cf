/*
 * Drives the board's screens in Robolectric and checks what ends up in the stub's records. Each
 * test signs in with a role, puts data in place, launches an activity, clicks its views and then
 * polls with waitUntil until the stub's records match, because the uploads finish asynchronously.
 * closeActivities runs after every test, so no activity from one test stays alive into the next.
 */
package com.norbero.tennis

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norbero.tennis.Server.waitUntil
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.DrinkNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The board's changes reaching the stand-in: drinks, club settings, club deletion. */
@RunWith(RobolectricTestRunner::class)
class BoardSyncTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own Server.reset() result.
     */
    private val stub = Server.reset()

    @After fun end() = closeActivities()

    /**
     * Sorted, so the comparison does not depend on the order in which the records were stored;
     * Cola at 2.5 in CLUB-A becomes "CLUB-A Cola 2.5".
     */
    private fun drinksOnServer() = stub.records("drink").map { "${it["club_code"].asString} ${it["name"].asString} ${it["preis"].asDouble}" }.sorted()

    @Test
    fun drinksSavedOrDeletedInEditModeReachTheServerAndComeBackOnRefresh() {
        signIn("VORSTAND")
        seed(DrinkNetwork("D1", "CLUB-A", "Wasser", 1.5), DrinkNetwork("D2", "CLUB-A", "Cola", 2.0))
        // Saved locally with the same two drinks as the seeded server records, so the edits below
        // change drinks that both sides know.
        repo.saveAllDrinks(listOf(Drink("D1", "Wasser", 1.5), Drink("D2", "Cola", 2.0)), isSync = true)
        val a = launch(GetraenkeActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rvDrinks)
        // Drains pending work before the lookup, since rows are bound only after the looper runs;
        // the !! fails the test if the row is not bound.
        fun row(i: Int): View { Server.waitMs(0); return list.findViewHolderForAdapterPosition(i)!!.itemView }
        // Edit mode is switched on, Cola is set to 2,50 with a German comma, Wasser is deleted,
        // and switching edit mode off is what sends the changes.
        a.findViewById<View>(R.id.btnToggleEdit).performClick()
        row(1).findViewById<EditText>(R.id.etPrice).setText("2,50")
        row(0).findViewById<View>(R.id.btnDelete).performClick()
        a.findViewById<View>(R.id.btnToggleEdit).performClick()
        waitUntil("saved on the server") { drinksOnServer() == listOf("CLUB-A Cola 2.5") }

        // D4 belongs to CLUB-B, so after the refresh only Saft joins Cola: the list keeps only
        // drinks of the signed-in club.
        seed(DrinkNetwork("D3", "CLUB-A", "Saft", 3.0), DrinkNetwork("D4", "CLUB-B", "Bier", 3.5))
        // Tapping the drinks tab while already on this screen triggers the refresh.
        a.findViewById<View>(R.id.navDrinks).performClick()
        waitUntil("refreshed") { a.drinks.size == 2 }
        assertEquals(listOf("Cola" to 2.5, "Saft" to 3.0), a.drinks.map { it.first.name to it.first.price })
    }

    @Test
    fun clubSettingsAreUploaded() {
        signIn("VORSTAND")
        val a = launch(VorstandActivity::class.java)
        // Opens the setting's dialog, types the texts into its fields in order, then waits until
        // the single club record holds the last text under key; the season dialog takes start then
        // end, so it waits on seasonEnd.
        fun set(button: Int, key: String, vararg texts: String) {
            a.findViewById<View>(button).performClick()
            confirm(*texts)
            waitUntil(key) { stub.records("club").singleOrNull()?.get(key)?.asString == texts.last() }
        }
        set(R.id.btnSetClubKey, "memberKey", "neu")
        set(R.id.btnSetSeason, "seasonEnd", "01.04.2030", "30.09.2030")
        set(R.id.btnSetCourtCount, "courtCount", "4")
        // All three uploads went to one record, the one with signIn's club code.
        val club = stub.records("club").single()
        assertEquals(listOf("CLUB-A", "neu", "01.04.2030", "30.09.2030", "4"),
            listOf("code", "memberKey", "seasonStart", "seasonEnd", "courtCount").map { club[it].asString })
    }

    @Test
    fun deletingAClubDeletesItOnTheServer() {
        signIn("ENTWICKLER"); seed(ClubNetwork("TC A", "CLUB-A"))
        // The zero wait lets the list load, so position 0 has a bound row.
        val a = launch(AllClubsManagementActivity::class.java); Server.waitMs(0)
        a.findViewById<RecyclerView>(R.id.rvClubs).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDeleteClub).performClick()
        // The delete runs only after the confirmation is accepted.
        press(BUTTON_POSITIVE)
        waitUntil("club deleted on the server") { stub.records("club").isEmpty() }
    }
}
