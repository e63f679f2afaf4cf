/*
 * Checks that the top-level Send and Delete functions and the repository's save, delete and fetch
 * calls reach the server whose records `stub` exposes. A new instance per test gets its own `stub`
 * from `Server.reset()`, and `@Before` makes CLUB-A the active club. Direct calls are checked at
 * once. Repository calls are polled with `waitUntil` until their effect shows on the server. The
 * pull test checks both the local result and the server record afterwards.
 */
package com.norbero.tennis

import com.norbero.tennis.Server.waitUntil
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.DrinkNetwork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Send and Delete functions and the repository's uploads, pulls and deletes against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerSyncTest {
    /**
     * JUnit 4 creates a new instance for each test method, so `Server.reset()` runs once per test.
     */
    private val stub = Server.reset()

    /**
     * Reads the key field of every record of `type` as a string and sorts the result, so
     * assertions don't depend on record order; user records are keyed by `userId`, not `id`.
     */
    private fun ids(type: String, key: String = "id") = stub.records(type).map { it[key].asString }.sorted()

    @Before
    fun activeClub() { prefs.edit().putString("club_code", "CLUB-A").commit() }

    @Test
    fun sendAndDeleteFunctionsReachTheServer() = runBlocking {
        // `isPaid = true` is expected to arrive as "1", and the booking's `slotEnd` "10:00" as
        // `slot_start`.
        sendBooking(Booking("B1", "RESERVED", "Max", "Muster", "U1", slotEnd = "10:00", isPaid = true), "CLUB-A", 2, "2030-05-01")
        sendDrink(Drink("D1", "Wasser", 1.5), "CLUB-A")
        sendDrinkToClub(Drink("D2", "Cola", 2.0), "CLUB-B")
        sendMember(Member("U1", "Max", "Muster", "MITGLIED", "TC A"))
        val b = stub.records("booking").single()
        assertEquals(listOf("B1", "CLUB-A", "10:00", "1", "2", "2030-05-01"),
            listOf("id", "club_code", "slot_start", "isPaid", "courtNr", "date").map { b[it].asString })
        // Compared in order, so this expects the CLUB-A drink before the CLUB-B drink, the order
        // in which they were sent.
        assertEquals(listOf("CLUB-A 1.5", "CLUB-B 2.0"), stub.records("drink").map { "${it["club_code"].asString} ${it["preis"].asDouble}" })
        assertEquals("TC A", stub.records("user").single()["club"].asString)

        deleteBooking("B1"); deleteDrink("D1"); deleteUserPermanently("U1")
        // Booking and user ids are concatenated, so one empty list proves both deletes.
        assertEquals(listOf<String>(), ids("booking") + ids("user", "userId"))
        // Only D1 was deleted, so the drink sent to CLUB-B stays.
        assertEquals(listOf("D2"), ids("drink"))
    }

    @Test
    fun aSendOrDeleteThatFailsTellsTheCaller() {
        Server.down()
        val calls = listOf<suspend () -> Unit>({ sendBooking(Booking("B1", "RESERVED", "Max", "Muster", "U1", slotEnd = "10:00"), "CLUB-A", 2, "2030-05-01") },
            { sendDrink(Drink("D1", "Wasser", 1.5), "CLUB-A") }, { sendDrinkToClub(Drink("D2", "Cola", 2.0), "CLUB-B") },
            { sendMember(Member("U1", "Max", "Muster", "MITGLIED", "TC A")) }, { deleteBooking("B1") }, { deleteDrink("D1") },
            { deleteClub("CLUB-A") }, { deleteUserPermanently("U1") })
        // Each call runs in its own `runBlocking` inside `assertThrows`, so every send and delete,
        // including `deleteClub`, must throw `IOException` on its own.
        calls.forEach { call -> assertThrows(java.io.IOException::class.java) { runBlocking { call() } } }
    }

    @Test
    fun repositoryUploadsAndDeletesReachTheServer() {
        repo.saveClubToMasterList("TC A", "CLUB-A")
        repo.updateClubSettings("CLUB-A", memberKey = "geheim", seasonStart = "01.04.2030", seasonEnd = "30.09.2030", slotPrice = 7.5)
        repo.saveMember(Member("U1", "Max", "Muster", "MITGLIED", "TC A"))
        repo.saveBooking("CLUB-A", 3, "2030-05-01", Booking("B1", "RESERVED", "Max", "Muster", "U1", slotEnd = "09:30"))
        repo.saveDrink(Drink("D1", "Wasser", 1.5))
        // One club, user, booking and drink each make 1 + 1 + 1 + 1 = 4 once every upload has
        // landed.
        waitUntil("uploads") { stub.records("club").size + ids("user", "userId").size + ids("booking").size + ids("drink").size == 4 }
        val club = stub.records("club").single()
        // `slotPrice` 7.5 is read back as the string "7.5".
        assertEquals(listOf("CLUB-A", "geheim", "01.04.2030", "7.5"), listOf("code", "memberKey", "seasonStart", "slotPrice").map { club[it].asString })
        // The `slotEnd` "09:30" is expected as `slot_start`, with court 3 as a number.
        assertEquals("09:30 3", stub.records("booking").single().let { "${it["slot_start"].asString} ${it["courtNr"].asInt}" })

        // The booking is identified by club, court, date and time, not by its id B1.
        repo.deleteBooking("CLUB-A", 3, "2030-05-01", "09:30")
        repo.deleteDrink("D1")
        repo.deleteUserPermanently("U1")
        repo.deleteClub("CLUB-A")
        waitUntil("deletes") { listOf("booking", "drink", "user", "club").all { stub.records(it).isEmpty() } }
        // Deleting the club also removes it from the local store.
        assertNull(repo.getClubByCode("CLUB-A"))
    }

    @Test
    fun pullsTakeTheServersClubsAndDrinksAndLeaveTheServerAsItWas() {
        repo.saveClubToMasterList("Alt", "CLUB-OLD")
        seed(ClubNetwork("TC A", "CLUB-A", memberKey = "geheim", masterKey = "chef", seasonStart = "01.04.2030", seasonEnd = "30.09.2030", courtCount = 4),
            DrinkNetwork("D1", "CLUB-A", "Wasser", 1.5), DrinkNetwork("D2", "CLUB-B", "Cola", 2.0))
        runBlocking {
            repo.fetchAndSyncClubs()
            repo.fetchDrinksFromServer("CLUB-A")
        }
        val club = repo.getClubByCode("CLUB-A")!!
        assertEquals(listOf("TC A", "geheim", "chef", "01.04.2030", "4"), listOf(club.name, club.memberKey, club.masterKey, club.seasonStart, club.courtCount.toString()))
        assertEquals(listOf("TC A" to "CLUB-A"), repo.getAllClubs())
        assertEquals(listOf("Wasser"), repo.getDrinks().map { it.name })
        // Gives any upload set off by the pulls time to arrive before the server record is
        // compared with what was seeded.
        Server.waitMs(300)
        val onServer = stub.records("club").single()
        assertEquals(listOf("geheim", "chef", "01.04.2030", "4"), listOf("memberKey", "masterKey", "seasonStart", "courtCount").map { onServer[it].asString })
    }
}
