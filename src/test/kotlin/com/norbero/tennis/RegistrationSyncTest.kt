package com.norbero.tennis

import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.norbero.tennis.Server.waitUntil
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.UserNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Joining a club and creating one with the stand-in answering, their refusals, the server down, and the namesake dialog that follows. */
@RunWith(RobolectricTestRunner::class)
class RegistrationSyncTest {
    private val stub = Server.reset()

    @After fun end() = closeActivities()

    /**
     * The wait makes sure the club list has loaded into the search field before any club is typed;
     * tests with no clubs pass clubs = 0.
     */
    private fun open(role: String, clubs: Int = 1) = launch(RegistrationActivity::class.java) { putExtra("selected_role", role) }.also {
        waitUntil("clubs in the search field") { it.findViewById<AutoCompleteTextView>(R.id.actvClubSearch).adapter.count == clubs }
    }

    /**
     * Fills the given fields and taps finish; the join form and the create-club form both go
     * through it.
     */
    private fun RegistrationActivity.fill(vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<android.view.View>(R.id.btnFinishRegistration).performClick()
    }

    /**
     * The key defaults to empty, which is how the guest tests join.
     */
    private fun RegistrationActivity.join(club: String, key: String = "") =
        fill(R.id.etFirstName to "Max", R.id.etLastName to "Muster", R.id.actvClubSearch to club, R.id.etClubKey to key)

    @Test
    fun memberJoinsAClubPulledFromTheServer() {
        seed(ClubNetwork("TC A", "CLUB-A", memberKey = "geheim"))
        val a = open("MITGLIED")
        // The club is matched regardless of case: the stored name and the uploaded club read TC A.
        a.join("tc a", "geheim") // typed in lower case: stored under the club's own name
        waitUntil("member uploaded") { stub.records("user").isNotEmpty() }
        val user = stub.records("user").single()
        // The uploaded user carries the same id as the prefs and the club's own name.
        assertEquals(listOf(prefs.getString("user_id", ""), "Max", "MITGLIED", "TC A"), listOf("userId", "firstName", "role", "club").map { user[it].asString })
        assertEquals("CLUB-A" to "TC A", prefs.getString("club_code", null) to prefs.getString("user_club", null))
        assertFalse(prefs.getBoolean("duplicate_detected", false))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFieldsUnknownClubAndWrongMemberPasswordAreRefused() {
        seed(ClubNetwork("TC A", "CLUB-A", memberKey = "geheim"))
        val a = open("MITGLIED")
        for ((club, key, text) in listOf(Triple("", "geheim", "Bitte alle Felder ausfüllen"),
                Triple("TC B", "geheim", "Verein existiert nicht!"), Triple("TC A", "1234", "Falsches Mitglieder-Passwort!"))) {
            a.join(club, key)
            // Each attempt waits for its own toast before the next one, so the three refusals
            // cannot mix.
            waitUntil(text) { toast() == text }
        }
        Server.waitMs(200)
        // After all three refusals no user reached the server and no club was stored in prefs.
        assertTrue(stub.records("user").isEmpty() && prefs.getString("club_code", null) == null)
    }

    @Test
    fun boardMemberCreatesAClubOnlyWithTheBoardPassword() {
        val a = open("VORSTAND", clubs = 0)
        val fields = arrayOf(R.id.etNewClubFirstName to "Erna", R.id.etNewClubLastName to "Boss", R.id.etNewClubName to "TC Neu", R.id.etNewClubMemberKey to "mkey")
        // The wrong board password is refused by toast right away, before anything is uploaded.
        a.fill(*fields, R.id.etNewClubMasterKey to "falsch")
        assertEquals("Ungültiges Vorstands-Passwort", toast())
        a.fill(*fields, R.id.etNewClubMasterKey to "MASTER_PASSWORD_PLACEHOLDER")
        // The wait ends once one club and one user record exist in total.
        waitUntil("club and board member uploaded") { stub.records("club").size + stub.records("user").size == 2 }
        val club = stub.records("club").single()
        // The uploaded club code is the one stored in prefs, with the typed name and member key.
        assertEquals(listOf(prefs.getString("club_code", ""), "TC Neu", "mkey"), listOf("code", "name", "memberKey").map { club[it].asString })
        assertEquals("VORSTAND TC Neu", stub.records("user").single().let { "${it["role"].asString} ${it["club"].asString}" })
        assertTrue(prefs.getBoolean("isAdmin", false))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun withTheServerDownRegistrationUsesTheLocalClubs() {
        repo.saveClubToMasterList("TC A", "CLUB-A")
        Server.down()
        val a = open("GAST")
        // With the server down, the search field is filled from the locally saved club, and a
        // toast warns that it may be stale.
        assertEquals("Offline-Modus: Vereine evtl. nicht aktuell", toast())
        a.join("TC A")
        waitUntil("registered") { prefs.getString("club_code", null) == "CLUB-A" }
        // The guest is stored in the local repository under the id kept in prefs.
        assertEquals("GAST", repo.findMemberById(prefs.getString("user_id", "")!!)!!.role)
    }

    /** A guest named like a member of the club registers; Home then asks who he is. */
    private fun namesakeAtHome(): String {
        // An existing member Max Muster is seeded; join registers the guest under the same first
        // and last name.
        seed(ClubNetwork("TC A", "CLUB-A"), UserNetwork("User-old", "Max", "Muster", "MITGLIED", "TC A"))
        open("GAST").join("TC A")
        waitUntil("newcomer uploaded") { stub.records("user").size == 2 }
        val newId = prefs.getString("user_id", "")!!
        assertNotEquals("User-old", newId)
        // The registration keeps both ids, the newcomer's as temp_user_id and the namesake's as
        // existing_user_id.
        assertEquals(listOf(newId, "User-old"), listOf(prefs.getString("temp_user_id", null), prefs.getString("existing_user_id", null)))
        launch(MainActivity::class.java)
        // The dialog is only checked after Home has pulled the seeded member into the repository.
        waitUntil("Home pulled the users") { repo.findMemberById("User-old") != null }
        assertTrue(dialog().findViewById<TextView>(android.R.id.message)!!.text.contains("Mitglied namens Max"))
        return newId
    }

    @Test
    fun namesakeWhoIsNewKeepsHisIdUnderANumberedName() {
        val newId = namesakeAtHome()
        press(BUTTON_POSITIVE)
        val name = prefs.getString("user_first_name", "")!!
        // The new first name is digits followed by Max, e.g. 2Max.
        assertTrue(name, name.matches(Regex("\\d+Max")))
        waitUntil("renamed on the server") { stub.records("user").any { it["userId"].asString == newId && it["firstName"].asString == name } }
        // The newcomer keeps his id, and the duplicate flag is removed.
        assertEquals(newId, prefs.getString("user_id", null))
        assertFalse(prefs.contains("duplicate_detected"))
    }

    @Test
    fun namesakeWhoReturnsTakesTheOldIdAndTheNewOneIsDeleted() {
        namesakeAtHome()
        press(BUTTON_NEUTRAL)
        // The newcomer's record is deleted on the server, leaving only User-old.
        waitUntil("newcomer deleted on the server") { stub.records("user").map { it["userId"].asString } == listOf("User-old") }
        // The prefs switch to the old id, and the duplicate flag is removed.
        assertEquals("User-old", prefs.getString("user_id", null))
        assertFalse(prefs.contains("duplicate_detected"))
    }
}
