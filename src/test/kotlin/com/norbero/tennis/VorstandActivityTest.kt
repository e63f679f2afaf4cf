/*
 * Drives the board member screen through its settings dialogs, logo picker and navigation buttons,
 * and checks what ends up in the stored CLUB-A record. The `save` extension gives every dialog the
 * same sequence: tap the button, wait, fill the field or the dialog view, then press the positive
 * button. Each assertion reads the club back from `repo` after the dialogs are closed. The admin
 * card test launches the screen twice, once for each role.
 */
package com.norbero.tennis

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class VorstandActivityTest {
    @After fun end() = closeActivities()

    private fun open(role: String = "VORSTAND"): VorstandActivity {
        signIn(role)
        return launch(VorstandActivity::class.java)
    }

    /** Taps [button], types [input] into the dialog's field (or lets [edit] fill it) and saves. */
    private fun VorstandActivity.save(button: Int, input: String? = null, edit: (View) -> Unit = {}) {
        findViewById<View>(button).performClick()
        // Lets the dialog open before its fields are looked up.
        idle()
        if (input != null) dialogFields()[0].setText(input)
        edit(dialog().window!!.decorView)
        press(BUTTON_POSITIVE)
    }

    /**
     * Fails with a null error if CLUB-A is not stored.
     */
    private fun club() = repo.getClubByCode("CLUB-A")!!

    @Test
    fun everySettingsDialogSavesToTheClub() {
        val a = open()
        a.save(R.id.btnEditClub, "TC Neu")
        a.save(R.id.btnSetClubKey, "geheim")
        a.save(R.id.btnSetSeason) {
            it.findViewById<RadioButton>(R.id.rbWinter).isChecked = true
            it.findViewById<EditText>(R.id.etSeasonStart).setText("01.10.2026")
            it.findViewById<EditText>(R.id.etSeasonEnd).setText(" 31.03.2027 ")
        }
        a.save(R.id.btnSetOpeningHour, "7")
        a.save(R.id.btnSetClosingHour, "21")
        a.save(R.id.btnSetPaymentLink, "paypal.me/tc")
        a.save(R.id.btnSetBankTransferLink, "bank.example/tc")
        // A picker value of 3 is expected to store a slot duration of 60.
        a.save(R.id.btnSetSlotDuration) { it.first<NumberPicker>()!!.value = 3 }
        a.save(R.id.btnSetCourtCount, "4")

        val c = club()
        assertEquals("TC Neu", c.name)
        assertEquals("TC Neu", a.findViewById<TextView>(R.id.tvClubNameDisplay).text.toString())
        // Renaming the club also updates the `user_club` preference.
        assertEquals("TC Neu", prefs.getString("user_club", null))
        assertEquals("geheim", c.memberKey)
        assertEquals(listOf("Winter", "01.10.2026", "31.03.2027"), listOf(c.seasonType, c.seasonStart, c.seasonEnd))
        assertEquals(listOf(7, 21, 60, 4), listOf(c.openingHour, c.closingHour, c.slotDuration, c.courtCount))
        assertEquals("paypal.me/tc" to "bank.example/tc", c.paymentLink to c.bankTransferLink)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewlyPickedLogoReplacesTheOneShown() {
        val a = open()
        val logo = a.findViewById<ImageView>(R.id.ivClubLogo)
        // Two picks in a row: the second must replace the first, so the final check looks for
        // blue.
        for (colour in listOf(java.awt.Color.RED, java.awt.Color.BLUE)) {
            val picked = java.io.File(app.cacheDir, "picked.png")
            // Writes a solid 4×4 PNG of the current colour, overwriting the same file each round.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB)
                .apply { createGraphics().apply { color = colour; fillRect(0, 0, 4, 4) } }, "png", picked)
            logo.performClick()
            // Answers the picker intent the tap started with `RESULT_OK` and the file's Uri, as a
            // gallery pick would return.
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            idle()
        }
        assertEquals(Color.BLUE, (logo.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun aCourtCountBelowOneIsRejectedAndTheSlotPriceKeepsItsEuroSign() {
        val a = open()
        // A count of 0 is refused with a toast, and the stored value stays at 6.
        a.save(R.id.btnSetCourtCount, "0")
        assertEquals("Ungültige Anzahl", toast())
        assertEquals(6, club().courtCount)

        a.save(R.id.btnSetSlotPrice) {
            val field = it.first<EditText>()!!
            // The field opens with the current price in comma-decimal form plus a euro sign.
            assertEquals("5,00 €", field.text.toString())
            field.setText("7,5")
            // After typing "7,5" the field shows the euro sign again, and the comma value is
            // stored as 7.5.
            assertEquals("7,5 €", field.text.toString())
        }
        assertEquals(7.5, club().slotPrice, 0.0)
    }

    @Test
    fun buttonsOpenTheMemberScreensAndOnlyDevelopersGetTheAdminCard() {
        val board = open()
        // For the VORSTAND role the admin card is hidden.
        assertEquals(View.GONE, board.findViewById<View>(R.id.cardAdmin).visibility)
        for ((button, screen) in listOf(
            R.id.btnMemberList to MemberListActivity::class.java,
            R.id.btnUserManagement to MemberManagementActivity::class.java,
            R.id.btnBilling to BillingActivity::class.java
        )) {
            board.findViewById<View>(button).performClick()
            // Each button must start the activity paired with it.
            assertEquals(screen.name, shadowOf(board).nextStartedActivity.component!!.className)
        }

        // A second screen for the ENTWICKLER role, whose admin card is shown and opens the
        // all-clubs screen.
        val developer = open("ENTWICKLER")
        assertEquals(View.VISIBLE, developer.findViewById<View>(R.id.cardAdmin).visibility)
        developer.findViewById<View>(R.id.btnAllClubsList).performClick()
        assertEquals(AllClubsManagementActivity::class.java.name, shadowOf(developer).nextStartedActivity.component!!.className)
    }
}
