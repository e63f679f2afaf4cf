/*
 * Drives the drinks screen under Robolectric for a member and for the board role. The tests cover
 * counting drinks into a sum and paying it through the club's links, renaming, repricing, adding
 * and deleting drinks in edit mode, and a reload that drops an unsaved deletion. Every test opens
 * the screen through openDrinks, which fixes the rows to Wasser then Cola. Rows are read back only
 * after idling the main looper.
 */
package com.norbero.tennis

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norbero.tennis.network.DrinkNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetraenkeActivityTest {
    @After fun end() = closeActivities()

    /**
     * Seeding happens after signIn and before launch, so the activity's first load already finds
     * Wasser at row 0 and Cola at row 1.
     */
    private fun openDrinks(role: String): GetraenkeActivity {
        signIn(role)
        repo.saveAllDrinks(listOf(Drink("d1", "Wasser", 1.5), Drink("d2", "Cola", 2.0)), isSync = true)
        return launch(GetraenkeActivity::class.java)
    }

    private fun GetraenkeActivity.row(i: Int): View {
        // Pending main-looper work runs first so the adapter's latest change is laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and !!
        // then fails the test on the spot.
        idle()
        return findViewById<RecyclerView>(R.id.rvDrinks).findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun countersAddUpToTheSumAndThePaymentButtonsUseTheClubsLinks() {
        signIn("MITGLIED")
        repo.updateClubSettings("CLUB-A", paymentLink = "paypal.me/tctest", bankTransferLink = "")
        val a = openDrinks("MITGLIED")
        // A member gets no edit toggle, and the bottom section stays hidden until something is
        // counted.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnToggleEdit).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutBottomSection).visibility)

        a.row(0).click(R.id.btnPlus); a.row(0).click(R.id.btnPlus)
        // Row 1 goes plus, minus, minus, plus, giving 1, 0, 0, 1, so the final count of 1 only
        // holds if minus stops at zero.
        a.row(1).click(R.id.btnPlus); a.row(1).click(R.id.btnMinus); a.row(1).click(R.id.btnMinus); a.row(1).click(R.id.btnPlus)

        assertEquals("2", a.row(0).text(R.id.tvCount))
        assertEquals("1", a.row(1).text(R.id.tvCount))
        // 2 × 1.5 + 1 × 2.0 = 5.0, shown with a decimal comma and the euro sign.
        assertEquals("5,00 €", a.window.decorView.text(R.id.tvTotalAmount))
        assertEquals("2x Wasser, 1x Cola", a.window.decorView.text(R.id.tvSumDetails))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layoutBottomSection).visibility)

        a.findViewById<View>(R.id.btnPaypal).performClick()
        // nextStartedActivity returns and removes the intent the button started.
        val link = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://paypal.me/tctest", link.dataString)
        a.findViewById<View>(R.id.btnTransfer).performClick()
        assertEquals("Kein Überweisungslink für diesen Verein hinterlegt", toast())
    }

    @Test
    fun boardRenamesRepricesAddsAndDeletesDrinksAndSavesThemOnLeavingEditMode() {
        val a = openDrinks("VORSTAND")
        a.findViewById<View>(R.id.btnToggleEdit).performClick()
        assertEquals(View.VISIBLE, a.row(0).findViewById<View>(R.id.btnDelete).visibility)

        a.row(1).findViewById<EditText>(R.id.etName).setText("Cola Zero")
        // The price is typed with a decimal comma; the saved value checked below is 2.5.
        a.row(1).findViewById<EditText>(R.id.etPrice).setText("2,50")
        a.findViewById<View>(R.id.fabAddDrink).performClick()
        assertEquals("Neues Getränk", a.row(2).text(R.id.etName))
        a.row(2).findViewById<EditText>(R.id.etName).setText("Apfelschorle")
        a.row(2).findViewById<EditText>(R.id.etPrice).setText("1,80")
        // This deletes Wasser, so only the renamed Cola and the new drink are expected after
        // saving.
        a.row(0).click(R.id.btnDelete)
        // Nothing is written before the board leaves edit mode
        assertEquals(listOf("Wasser", "Cola"), repo.getDrinks().map { it.name })

        a.findViewById<View>(R.id.btnToggleEdit).performClick()
        assertEquals("Änderungen gespeichert", toast())
        assertEquals(listOf("Cola Zero" to 2.5, "Apfelschorle" to 1.8), repo.getDrinks().map { it.name to it.price })
        assertEquals(View.VISIBLE, a.row(0).findViewById<View>(R.id.btnPlus).visibility)
    }

    @Test
    fun reloadingTheListInEditModeForgetsAnUnsavedDeletion() {
        val stub = Server.reset()
        seed(DrinkNetwork("d1", "CLUB-A", "Wasser", 1.5), DrinkNetwork("d2", "CLUB-A", "Cola", 2.0))
        val a = openDrinks("VORSTAND")
        a.findViewById<View>(R.id.btnToggleEdit).performClick()
        a.row(0).click(R.id.btnDelete)
        // Tapping the drinks tab while on it reloads the list; the wait below holds once both
        // drinks show again.
        a.findViewById<View>(R.id.navDrinks).performClick()
        Server.waitUntil("reloaded") { a.findViewById<RecyclerView>(R.id.rvDrinks).adapter!!.itemCount == 2 }

        a.findViewById<View>(R.id.btnToggleEdit).performClick()
        Server.waitMs(300)
        assertEquals(listOf("Wasser", "Cola"), repo.getDrinks().map { it.name })
        // Both drink records remain on the server, so leaving edit mode after the reload sent no
        // deletion.
        assertEquals(2, stub.records("drink").size)
    }
}
