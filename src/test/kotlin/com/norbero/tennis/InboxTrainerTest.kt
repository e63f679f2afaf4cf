/*
 * Covers the role-dependent bottom bar of the inbox and trainer screens and where their tabs lead.
 * It also tests the repository's message and trainer-profile calls directly. The screen tests sign
 * in before launching and read the next started intent. The repository tests write through one
 * TennisRepository and read through a new instance, so the results must come from stored data
 * rather than one object's memory.
 */
package com.norbero.tennis

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inbox and trainer screens and the repository calls they rest on. */
@RunWith(RobolectricTestRunner::class)
class InboxTrainerTest {
    @After fun end() = closeActivities()

    /**
     * The role is set before launch so the activity sees it when it builds its bar.
     */
    private fun <T : Activity> launchAs(role: String, cls: Class<T>): T {
        signIn(role)
        return launch(cls)
    }

    /**
     * Returns null if nothing was started; it consumes the intent it reads.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun inboxShowsBoardTabOnlyForBoardRoles() {
        val member = launchAs("MITGLIED", InboxActivity::class.java)
        assertEquals(View.GONE, member.findViewById<View>(R.id.navVorstand).visibility)
        // With the board tab gone, four tabs share the bar's weight.
        assertEquals(4f, member.findViewById<LinearLayout>(R.id.llNavItems).weightSum)
        // Only a non-null background is checked on the tab of the current screen.
        assertNotNull(member.findViewById<View>(R.id.navInbox).background)
        member.findViewById<View>(R.id.navDrinks).performClick()
        assertEquals(GetraenkeActivity::class.java.name, member.started())

        val board = launchAs("VORSTAND", InboxActivity::class.java)
        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.navVorstand).visibility)
        board.findViewById<View>(R.id.navVorstand).performClick()
        assertEquals(VorstandActivity::class.java.name, board.started())
    }

    @Test
    fun trainerScreenOpensInboxAndShowsBoardTabOnlyForBoardRoles() {
        val guest = launchAs("GAST", TrainerActivity::class.java)
        assertEquals(View.GONE, guest.findViewById<View>(R.id.navVorstand).visibility)
        guest.findViewById<View>(R.id.cardInbox).performClick()
        assertEquals(InboxActivity::class.java.name, guest.started())

        val dev = launchAs("ENTWICKLER", TrainerActivity::class.java)
        assertEquals(View.VISIBLE, dev.findViewById<View>(R.id.navVorstand).visibility)
        // The developer role counts as a board role here: five tabs, the Vorstand tab included.
        assertEquals(5f, dev.findViewById<LinearLayout>(R.id.llNavItems).weightSum)
        dev.findViewById<View>(R.id.navHome).performClick()
        val home = shadowOf(dev).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The whole flags value is compared, so no flag other than FLAG_ACTIVITY_CLEAR_TOP may be
        // set.
        assertEquals(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)
    }

    @Test
    fun messagesAreListedForTheirReceiverMarkedReadAndDeleted() {
        val repo = TennisRepository(app)
        repo.sendMessage(Message("a", "s1", "Sara", "u1", "Training", "Morgen 10 Uhr?", 1000L, "0170 1", clubCode = "CLUB-GW"))
        repo.sendMessage(Message("b", "s2", "Tim", "u1", "Platz", "Platz 3 frei", 2000L))
        repo.sendMessage(Message("c", "s1", "Sara", "u2", "Hallo", "Hi", 1500L))

        val inbox = TennisRepository(app).getMessagesForUser("u1")
        // Newest first by timestamp: b (2000) before a (1000); c belongs to u2.
        assertEquals(listOf("b", "a"), inbox.map { it.id })
        // Every field survives storage, including the default isRead false and the club code.
        assertEquals(Message("a", "s1", "Sara", "u1", "Training", "Morgen 10 Uhr?", 1000L, "0170 1", false, "CLUB-GW"), inbox[1])
        assertEquals(emptyList<Message>(), repo.getMessagesForUser("nobody"))

        repo.markMessageAsRead("a")
        // Reading does not change the order, so b stays unread first and a reads true.
        assertEquals(listOf(false, true), repo.getMessagesForUser("u1").map { it.isRead })
        repo.deleteMessage("b")
        // Deleting an unknown id leaves the data as it was and throws nothing.
        repo.deleteMessage("missing")
        assertEquals(listOf("a"), repo.getMessagesForUser("u1").map { it.id })
        assertEquals(listOf("c"), repo.getMessagesForUser("u2").map { it.id })
    }

    @Test
    fun trainerDetailsAreSavedForTheActiveClubAndReadBack() {
        val repo = TennisRepository(app)
        repo.saveClubToMasterList("TC Grün-Weiß", "GW")
        repo.updateTrainerDetails("t1", "Tom Trainer", "0170 2", "Mo 16-18", "Jugend")
        assertNull("no active club: nothing is stored", repo.getTrainerDetails("t1"))

        prefs.edit().putString("club_code", "CLUB-GW").commit()
        repo.updateTrainerDetails("t1", "Tom Trainer", "0170 2", "Mo 16-18", "Jugend")
        // Note the argument orders: updateTrainerDetails takes name, phone, hours, focus, while
        // TrainerProfile lists name, photo, hours, phone, focus.
        repo.updateTrainerPhoto("t1", "/photos/t1.jpg")
        repo.updateTrainerPhoto("t2", "/photos/t2.jpg")
        assertEquals(TrainerProfile("t1", "Tom Trainer", "/photos/t1.jpg", "Mo 16-18", "0170 2", "Jugend"),
            TennisRepository(app).getTrainerDetails("t1"))
        // A photo alone does not create a profile for t2.
        assertNull(repo.getTrainerDetails("t2"))
    }
}
