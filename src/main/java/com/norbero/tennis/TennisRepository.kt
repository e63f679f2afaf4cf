/*
 * Keeps the app's clubs, bookings, members, drinks, trainers and messages in one JSON document in
 * the app's private files, and mirrors changes to bookings, clubs, members and drinks to a server
 * through RetrofitClient and package-level calls. Each mutating method follows the same cycle:
 * getMasterData loads the whole tree, getClubObject hands back a live node inside it, that node is
 * edited in place, and saveMasterData writes the entire tree back, which also empties the member
 * cache. Server calls for writes run afterwards in fire-and-forget coroutines on Dispatchers.IO,
 * so the local write is finished before any network result exists and failures only reach the log.
 * Methods that act on the active club read its code from shared preferences, and fetchAndSyncClubs
 * and fetchDrinksFromServer pull server state down into the same store.
 */
package com.norbero.tennis

import android.content.Context
import com.norbero.tennis.network.BookingNetwork
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.DrinkNetwork
import com.norbero.tennis.network.RetrofitClient
import com.norbero.tennis.network.UserNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

class TennisRepository(private val context: Context) {
    /**
     * File name inside context.filesDir; saveMasterData also writes a sibling with a .tmp suffix.
     */
    private val MASTER_FILE = "tennis_master_data.json"
    /**
     * This class reads three keys here: club_code for the active club, user_role for new person
     * ids and user_club as the default member filter; it only reads them.
     */
    private val prefs = context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)

    // --- LOKALE ZWISCHENSPEICHER-VARIABLEN ---
    private var memberCache: Map<String, Member>? = null

    // --- INTERNE KERN-FUNKTIONEN (TRESOR & ORDNER) ---
    private fun getMasterData(): JSONObject {
        // Each call parses a fresh tree, so edits to one result are not seen by another until
        // saved. A missing file and a file that fails to parse both yield the same empty skeleton
        // with clubs, members and messages arrays; that skeleton is not written here, so an
        // unreadable file stays until the next save replaces it.
        val file = File(context.filesDir, MASTER_FILE)
        if (!file.exists()) {
            return JSONObject().apply {
                put("clubs", JSONArray())
                put("members", JSONArray())
                put("messages", JSONArray())
            }
        }
        return try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            JSONObject().apply {
                put("clubs", JSONArray())
                put("members", JSONArray())
                put("messages", JSONArray())
            }
        }
    }

    /**
     * Writes the whole tree, not a delta, so callers must pass the same object they loaded and
     * edited. Any exception is printed and swallowed, so callers cannot tell whether the write
     * happened, and memberCache is only cleared when the write and rename do not throw.
     */
    private fun saveMasterData(data: JSONObject) {
        try {
            val file = File(context.filesDir, MASTER_FILE)
            // Written beside it, then renamed over it: a reader or a crash never meets half a file
            val tmp = File(context.filesDir, "$MASTER_FILE.tmp")
            tmp.writeText(data.toString())
            tmp.renameTo(file)
            // Cache leeren, damit beim nächsten Mal frische Daten geladen werden
            memberCache = null
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Linear scan returning the first club whose details.code matches exactly, case included. The
     * result is a node of data itself, so changes to it are kept when data is passed to
     * saveMasterData. A club entry without details makes getJSONObject throw.
     */
    private fun getClubObject(data: JSONObject, clubCode: String): JSONObject? {
        val clubs = data.getJSONArray("clubs")
        for (i in 0 until clubs.length()) {
            val c = clubs.getJSONObject(i)
            if (c.getJSONObject("details").getString("code") == clubCode) return c
        }
        return null
    }

    // --- CLUB LOGIK ---
    fun getActiveClubCode(): String = prefs.getString("club_code", "DEFAULT") ?: "DEFAULT"



    /**
     * Stores a booking under bookings, then the court number as a string, then the date, then a
     * slot key, creating the court and date levels when absent and replacing any entry already
     * under that key. Nothing is written for a blank or DEFAULT club code or an unknown club.
     * Unless isSync is true, the booking is then handed to sendBooking in a background coroutine.
     */
    fun saveBooking(clubCode: String, courtNr: Int, date: String, booking: Booking, isSync: Boolean = false) {
        // --- DER NOTAUSGANG ---
        if (clubCode.isBlank() || clubCode == "DEFAULT") {
            return
        }

        val data = getMasterData()
        val club = getClubObject(data, clubCode) ?: return
        val bookingsRoot = club.getJSONObject("bookings")
        // optJSONObject gives null for a missing court, so a new object is attached before use;
        // the date level on the next line works the same way. If the method returns early below,
        // these new levels are never saved because data is dropped.
        val courtBookings = bookingsRoot.optJSONObject(courtNr.toString()) ?: JSONObject().also { bookingsRoot.put(courtNr.toString(), it) }
        val dayBookings = courtBookings.optJSONObject(date) ?: JSONObject().also { courtBookings.put(date, it) }

        // 💡 Schlüssel-Fallback: Endzeit, sonst Buchungs-ID
        val safeSlotKey = if (booking.slotEnd.isNotBlank()) booking.slotEnd else booking.id
        if (safeSlotKey.isBlank()) return // Überspringen, wenn gar keine ID/Endzeit da ist

        // The slot value is not stored inside the entry; the key carries it, and getBookingsForDay
        // passes that key back into each Booking it builds.
        val bObj = JSONObject().apply {
            put("booking_id", booking.id)
            put("status", booking.status)
            put("vorname", booking.firstName)
            put("nachname", booking.lastName)
            put("booked_by_id", booking.bookedById)
            put("is_paid", booking.isPaid)
        }
        dayBookings.put(safeSlotKey, bObj)
        // Saved before the send is launched, so a failed send leaves the local booking in place.
        saveMasterData(data)

        if (!isSync) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The copy carries the key actually used, so the server receives the same slot
                    // value as the local store even when it came from the id.
                    sendBooking(booking.copy(slotEnd = safeSlotKey), clubCode, courtNr, date)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

    /**
     * Removes the entry under slotId for that court and date locally, then asks the server to
     * delete it. A missing club, court or date leaves the tree unchanged, yet the file is still
     * rewritten and the server call still runs.
     */
    fun deleteBooking(clubCode: String, courtNr: Int, date: String, slotId: String) {
        val data = getMasterData()
        val club = getClubObject(data, clubCode)
        val dayBookings = club?.getJSONObject("bookings")?.optJSONObject(courtNr.toString())?.optJSONObject(date)

        // 💡 Zuerst lokal in der JSON nach der uuid suchen
        val existingObj = dayBookings?.optJSONObject(slotId)
        // The server is addressed by the stored booking_id rather than the slot key; when no local
        // entry is found, slotId itself is sent.
        val realUuid = existingObj?.optString("booking_id") ?: slotId

        // 💡 Sofort lokal löschen
        dayBookings?.remove(slotId)
        saveMasterData(data)

        // 💡 Der Server-Auftrag läuft im Hintergrund
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The package-qualified name selects the top-level deleteBooking, not this class's
                // four-argument method of the same name.
                com.norbero.tennis.deleteBooking(realUuid)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    // NUR lokal löschen!
    fun deleteBookingOnlyLocally(clubCode: String, courtNr: Int, date: String, slotId: String) {
        // Same local removal as deleteBooking with no server call; the file is rewritten even when
        // nothing matched. A club that exists but lacks a bookings object makes getJSONObject
        // throw.
        val data = getMasterData()
        val club = getClubObject(data, clubCode)
        club?.getJSONObject("bookings")?.optJSONObject(courtNr.toString())?.optJSONObject(date)?.remove(slotId)
        saveMasterData(data)
    }

    /**
     * Returns the day's bookings keyed by slot key, or an empty map when the club, court or date
     * is absent. An entry without booking_id gets a new random UUID on every call, so that id is
     * not stable between reads; missing status or name fields throw.
     */
    fun getBookingsForDay(clubCode: String, courtNr: Int, date: String): Map<String, Booking> {
        val club = getClubObject(getMasterData(), clubCode) ?: return emptyMap()
        val dayData = club.getJSONObject("bookings").optJSONObject(courtNr.toString())?.optJSONObject(date) ?: return emptyMap()
        return dayData.keys().asSequence().associateWith { key ->
            val obj = dayData.getJSONObject(key)
            Booking(obj.optString("booking_id", UUID.randomUUID().toString()), obj.getString("status"), obj.getString("vorname"), obj.getString("nachname"), obj.getString("booked_by_id"), clubCode, key, obj.optBoolean("is_paid", false), courtNr, date)
        }
    }

    // --- BUSINESS LOGIC ---
    fun getAllUnpaidBookings(userId: String): List<Booking> {
        // Scans every court, date and slot of the active club only, keeping entries booked by
        // userId that are RESERVED and not marked paid. Here a missing booking_id falls back to
        // the slot key rather than a random id. Court keys are parsed with toInt, which holds for
        // keys written by saveBooking.
        val m = getMasterData(); val clubCode = getActiveClubCode(); val c = getClubObject(m, clubCode) ?: return emptyList()
        val bRoot = c.getJSONObject("bookings"); val list = mutableListOf<Booking>()
        bRoot.keys().forEach { cNr -> val cB = bRoot.getJSONObject(cNr); cB.keys().forEach { date -> val dB = cB.getJSONObject(date); dB.keys().forEach { slot -> val ob = dB.getJSONObject(slot); if (ob.getString("booked_by_id") == userId && !ob.optBoolean("is_paid", false) && ob.getString("status") == "RESERVED") { list.add(Booking(ob.optString("booking_id", slot), ob.getString("status"), ob.getString("vorname"), ob.getString("nachname"), userId, clubCode, slot, false, cNr.toInt(), date)) } } } }
        return list
    }
    /**
     * Collects every RESERVED booking of the given club across all courts and dates, paid or not;
     * a club without a bookings object gives an empty list.
     */
    fun getAllClubBookings(clubCode: String): List<Booking> {
        val m = getMasterData()
        val c = getClubObject(m, clubCode) ?: return emptyList()
        val bRoot = c.optJSONObject("bookings") ?: return emptyList()

        val list = mutableListOf<Booking>()
        bRoot.keys().forEach { cNr ->
            val cB = bRoot.getJSONObject(cNr)
            cB.keys().forEach { date ->
                val dB = cB.getJSONObject(date)
                dB.keys().forEach { slot ->
                    val ob = dB.getJSONObject(slot)
                    val status = ob.getString("status")

                    if (status == "RESERVED") {
                        list.add(Booking(
                            ob.optString("booking_id", slot),
                            status,
                            ob.getString("vorname"),
                            ob.getString("nachname"),
                            ob.getString("booked_by_id"),
                            clubCode,
                            slot,
                            ob.optBoolean("is_paid", false),
                            cNr.toInt(),
                            date
                        ))
                    }
                }
            }
        }
        // Dates are compared as strings, so newest-first holds only for formats that sort
        // lexically, such as year-month-day; equal dates keep iteration order because the sort is
        // stable.
        return list.sortedByDescending { it.date }
    }
    /**
     * Re-reads the booking and saves a paid copy through saveBooking, which with the default
     * isSync of false also sends it to the server. An unknown slotId does nothing.
     */
    fun markBookingAsPaid(clubCode: String, courtNr: Int, date: String, slotId: String) {
        getBookingsForDay(clubCode, courtNr, date)[slotId]?.let { saveBooking(clubCode, courtNr, date, it.copy(isPaid = true)) }
    }

    /**
     * Each unpaid booking of the active club is saved separately, so N bookings cost N full
     * load-and-save cycles and N background sends.
     */
    fun markBookingsAsPaid(userId: String) {
        getAllUnpaidBookings(userId).forEach { saveBooking(it.clubCode, it.courtNr, it.date, it.copy(isPaid = true)) }
    }

    fun saveClubToMasterList(name: String, code: String) {
        // The code is normalised to start with CLUB-: "AB12" becomes "CLUB-AB12", while
        // "CLUB-AB12" stays as it is.
        val data = getMasterData(); val clubs = data.getJSONArray("clubs"); val finalCode = if (code.startsWith("CLUB-")) code else "CLUB-$code"
        // New clubs get 6 courts, slot price 5.0 and 30-minute slots from hour 8 to 22, plus the
        // empty drinks, trainers and bookings containers that later methods read with
        // getJSONObject. If the code already exists nothing changes; the else branch only rewrites
        // the file, which clears the member cache.
        if (getClubObject(data, finalCode) == null) {
            val club = JSONObject().apply {
                put("details", JSONObject().apply {
                    put("name", name); put("code", finalCode); put("member_key", "1234"); put("master_key", "MASTER_KEY_PLACEHOLDER")
                    put("payment_link", ""); put("bank_transfer_link", "")
                    // 💡 Ressourcen-Standards setzen
                    put("court_count", 6)
                    put("slot_price", 5.0)
                    put("slot_duration", 30)
                    put("opening_hour", 8)
                    put("closing_hour", 22)
                })
                put("drinks", JSONArray()); put("trainers", JSONObject()); put("bookings", JSONObject())
            }
            clubs.put(club); saveMasterData(data)
        } else { saveMasterData(data) }
    }
    /**
     * Each argument left null keeps its stored value; only non-null ones are written into details.
     * The file is saved and uploadClubToServer runs even for an unknown club, where the upload
     * then stops because getClubByCode finds nothing.
     */
    fun updateClubSettings(
        clubCode: String,
        name: String? = null,
        memberKey: String? = null,
        masterKey: String? = null,
        paymentLink: String? = null,
        bankTransferLink: String? = null,
        seasonType: String? = null,
        seasonStart: String? = null,
        seasonEnd: String? = null,
        courtCount: Int? = null,
        slotPrice: Double? = null,
        slotDuration: Int? = null,
        openingHour: Int? = null,
        closingHour: Int? = null
    ) {
        val data = getMasterData()
        val club = getClubObject(data, clubCode)
        club?.getJSONObject("details")?.apply {
            name?.let { put("name", it) }
            memberKey?.let { put("member_key", it) }
            masterKey?.let { put("master_key", it) }
            paymentLink?.let { put("payment_link", it) }
            bankTransferLink?.let { put("bank_transfer_link", it) }
            seasonType?.let { put("season_type", it) }
            seasonStart?.let { put("season_start", it) }
            seasonEnd?.let { put("season_end", it) }

            // 💡 Speichern
            courtCount?.let { put("court_count", it) }
            slotPrice?.let { put("slot_price", it) }
            slotDuration?.let { put("slot_duration", it) }
            openingHour?.let { put("opening_hour", it) }
            closingHour?.let { put("closing_hour", it) }
        }
        saveMasterData(data)
        uploadClubToServer(clubCode)
    }

    /**
     * Builds a Club from stored details, returning null for null, DEFAULT, an unknown code or a
     * club without details. Missing fields fall back to the creation defaults, the season fields
     * to null, and logoPath is always null.
     */
    fun getClubByCode(clubCode: String?): Club? {
        if (clubCode == null || clubCode == "DEFAULT") return null

        val data = getMasterData()
        val clubObj = getClubObject(data, clubCode) ?: return null
        val details = clubObj.optJSONObject("details") ?: return null

        // --- TYPEN-KONSISTENZ-PRÜFUNG ---
        val rawOHour = details.optInt("opening_hour", 8)
        val rawCHour = details.optInt("closing_hour", 22)
        val rawSlotDuration = details.optInt("slot_duration", 30)

        // Falls die Daten keinen Sinn ergeben, nimm Standardwerte
        val finalOHour = if (rawOHour <= 0 || rawCHour <= 0 || rawSlotDuration <= 0 || rawOHour >= rawCHour) 8 else rawOHour
        val finalCHour = if (rawOHour <= 0 || rawCHour <= 0 || rawSlotDuration <= 0 || rawOHour >= rawCHour) 22 else rawCHour
        val finalDuration = if (rawOHour <= 0 || rawCHour <= 0 || rawSlotDuration <= 0 || rawOHour >= rawCHour) 30 else rawSlotDuration

        return Club(
            name = details.optString("name", "Unbekannter Club"),
            code = details.optString("code", clubCode),
            logoPath = null,
            courtCount = details.optInt("court_count", 6),
            seasonType = details.optString("season_type", null),
            seasonStart = details.optString("season_start", null),
            seasonEnd = details.optString("season_end", null),
            memberKey = details.optString("member_key", "1234"),
            masterKey = details.optString("master_key", "MASTER_KEY_PLACEHOLDER"),
            paymentLink = details.optString("payment_link", ""),
            bankTransferLink = details.optString("bank_transfer_link", ""),
            slotPrice = details.optDouble("slot_price", 5.0),

            // 💡 Hier nutzen wir die validierten Variablen
            slotDuration = finalDuration,
            openingHour = finalOHour,
            closingHour = finalCHour
        )
    }
    /**
     * Removes the first club with this code locally, then deletes it on the server through the
     * top-level deleteClub in the background. Its bookings, drinks and trainers go with it because
     * they are nested in the club object; members live in a separate array and stay.
     */
    fun deleteClub(clubCode: String) {
        val data = getMasterData(); val clubs = data.getJSONArray("clubs")
        // JSONArray.remove shifts later elements down, so the loop stops at the first match
        // instead of continuing over shifted indices.
        for (i in 0 until clubs.length()) { if (clubs.getJSONObject(i).getJSONObject("details").getString("code") == clubCode) { clubs.remove(i); break } }
        saveMasterData(data); GlobalScope.launch(Dispatchers.IO) { try { com.norbero.tennis.deleteClub(clubCode) } catch (e: Exception) { e.printStackTrace() } }
    }

    /**
     * Local-only counterpart used by fetchAndSyncClubs; unlike deleteClub it reads the code with
     * optString, so an entry without a code is skipped instead of throwing.
     */
    fun deleteClubOnlyLocally(clubCode: String) {
        val data = getMasterData(); val clubs = data.getJSONArray("clubs")
        for (i in 0 until clubs.length()) { if (clubs.getJSONObject(i).getJSONObject("details").optString("code", "") == clubCode) { clubs.remove(i); break } }
        saveMasterData(data)
    }

    /**
     * Matches names ignoring case and returns the first hit, resolved through getClubByCode so the
     * same hour check applies; that step returns null when the matched code is DEFAULT.
     */
    fun getClubByName(name: String): Club? {
        val clubsArray = getMasterData().getJSONArray("clubs")
        for (i in 0 until clubsArray.length()) {
            val d = clubsArray.getJSONObject(i).getJSONObject("details")
            if (d.getString("name").equals(name, ignoreCase = true)) return getClubByCode(d.getString("code"))
        }
        return null
    }

    /**
     * Returns name and code pairs in stored order, without the checks done in getClubByCode.
     */
    fun getAllClubs(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val clubsArray = getMasterData().getJSONArray("clubs")
        for (i in 0 until clubsArray.length()) { val d = clubsArray.getJSONObject(i).getJSONObject("details"); list.add(Pair(d.getString("name"), d.getString("code"))) }
        return list
    }

    /**
     * Reads the club through getClubByCode, so the server receives the checked hours and duration,
     * which can differ from the raw stored values. An unknown club sends nothing, and a failed
     * send is only printed.
     */
    fun uploadClubToServer(clubCode: String) {
        val club = getClubByCode(clubCode) ?: return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                RetrofitClient.instance.sendClub("club", ClubNetwork(
                    name = club.name,
                    code = club.code,
                    logoPath = club.logoPath,
                    courtCount = club.courtCount,
                    seasonType = club.seasonType,
                    seasonStart = club.seasonStart,
                    seasonEnd = club.seasonEnd,
                    memberKey = club.memberKey,
                    masterKey = club.masterKey,
                    paymentLink = club.paymentLink,
                    bankTransferLink = club.bankTransferLink,
                    slotPrice = club.slotPrice,
                    slotDuration = club.slotDuration,
                    openingHour = club.openingHour,
                    closingHour = club.closingHour
                ))
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    // --- ID GENERIERUNGS-FUNKTIONEN ---
    fun generateUserSpecificId(role: String): String {
        // The first eight characters of a random UUID are hex digits that come before its first
        // dash.
        val uuidPart = UUID.randomUUID().toString().substring(0, 8)
        // Role is matched ignoring case: "gast" gives "Gast-" plus those eight characters,
        // "Vorstand" gives a "Vorstand-" prefix, and any other role, an empty one included, gives
        // "User-".
        return when (role.uppercase()) { "GAST" -> "Gast-$uuidPart"; "VORSTAND" -> "Vorstand-$uuidPart"; else -> "User-$uuidPart" }
    }

    /**
     * clubCode is not used; the prefix follows the role stored under user_role, which defaults to
     * GAST.
     */
    fun getNextPersonId(clubCode: String): String {
        val role = prefs.getString("user_role", "GAST") ?: "GAST"
        return generateUserSpecificId(role)
    }


    /**
     * Eight upper-case hex characters after CLUB-, already in the form saveClubToMasterList keeps
     * unchanged.
     */
    fun generateClubCode(): String { return "CLUB-" + UUID.randomUUID().toString().substring(0, 8).uppercase() }

    // --- SUCHE & CHAT (CACHE LOGIK) ---

    suspend fun checkUserExistsOnline(firstName: String?, lastName: String?, clubName: String?): UserNetwork? {
        // 💡 Sucht unter allen Spielern auf dem Server jemanden, dessen Name und Verein zusammenpassen
        try {
            // Loads every user from the server and returns the first whose first name, last name
            // and club all match ignoring case. An unsuccessful response, a null body or any
            // exception yields null, so a caller cannot tell no match from a failed request.
            val response = RetrofitClient.instance.getUsers("user")
            if (response.isSuccessful) {
                val serverUsers = response.body() ?: return null

                // 💡 Wir gehen alle Personendaten vom Server durch
                return serverUsers.find { apiUser ->
                    apiUser.firstName.equals(firstName, ignoreCase = true) &&
                            apiUser.lastName.equals(lastName, ignoreCase = true) &&
                            apiUser.club.equals(clubName, ignoreCase = true)
                }
            }
        } catch (e: Exception) {
            // Netzwerkfehler: kein Treffer
        }
        return null
    }

    /**
     * Counts members whose club equals clubName exactly and whose first name is firstName or that
     * name preceded by one or more digits.
     */
    fun getDuplicateNameCount(firstName: String, clubName: String): Int {
        val membersArray = getMasterData().getJSONArray("members")
        var count = 0

        for (i in 0 until membersArray.length()) {
            val m = membersArray.getJSONObject(i)
            val nameInDb = m.optString("first_name", "")
            val club = m.optString("club", "")

            // 💡 Zählt sowohl exakte Namen als auch historische Kennungen mit Zahlen-Präfix
            if (club == clubName && (nameInDb == firstName || nameInDb.matches(Regex("^\\d+${Regex.escape(firstName)}$")))) {
                count++
            }
        }
        return count
    }

    // --- MITGLIEDER VERWALTUNG ---

    fun deleteUserPermanently(userId: String) {
        // Removes the first member with this user_id locally, then deletes the user on the server
        // in the background; deleteMember does the same removal with no server call. Bookings and
        // trainer entries holding the id are not touched.
        val data = getMasterData()
        val membersArray = data.getJSONArray("members")

        // 💡 Wir iterieren über das Array und entfernen den passenden Mitgliedseintrag
        for (i in 0 until membersArray.length()) {
            val member = membersArray.getJSONObject(i)
            if (member.optString("user_id", "") == userId) {
                membersArray.remove(i)
                break
            }
        }
        // 💡 Speichert den aktualisierten Tresor auf dem Smartphone-Dateisystem
        saveMasterData(data)

        // 💡 Löscht das Mitglied im Hintergrund auch auf dem Server
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Qualified so the call reaches the top-level function; unqualified, it would
                // resolve to this same method and call itself.
                com.norbero.tennis.deleteUserPermanently(userId)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
    /**
     * Updates the member with the same user_id in place or appends a new one, then saves, which
     * also empties memberCache. Only first name, last name, role and club are stored, and unless
     * isSync is true the same fields are sent to the server in the background.
     */
    fun saveMember(member: Member, isSync: Boolean = false) {
        val data = getMasterData(); val users = data.getJSONArray("members"); var found = false
        for (i in 0 until users.length()) {
            val u = users.getJSONObject(i)
            if (u.optString("user_id", "") == member.userId) {
                u.put("first_name", member.firstName); u.put("last_name", member.lastName)
                u.put("role", member.role); u.put("club", member.club); found = true; break
            }
        }
        if (!found) { users.put(JSONObject().apply { put("user_id", member.userId); put("first_name", member.firstName); put("last_name", member.lastName); put("role", member.role); put("club", member.club) }) }
        saveMasterData(data)

        if (!isSync) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    RetrofitClient.instance.sendUser("user", UserNetwork(
                        userId = member.userId,
                        firstName = member.firstName,
                        lastName = member.lastName,
                        role = member.role,
                        club = member.club
                    ))
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

    // --- DER SCHNELLE CACHE ---
    fun getClubMembersMap(): Map<String, Member> {
        // 1. Wenn Cache da ist -> direkt zurückgeben!
        if (memberCache != null) return memberCache!!

        // 2. Falls nicht: Einmalig ins Hauptregister gehen und Cache erzeugen
        val map = mutableMapOf<String, Member>()
        // Built once from the members array and reused until saveMasterData clears it; only writes
        // through this instance clear it, since the cache belongs to the object. A repeated
        // user_id keeps the last entry, a member missing any of the five fields throws, and
        // callers receive the cached map itself.
        val users = getMasterData().getJSONArray("members")
        for (i in 0 until users.length()) {
            val u = users.getJSONObject(i)
            val id = u.getString("user_id")
            map[id] = Member(id, u.getString("first_name"), u.getString("last_name"), u.getString("role"), u.getString("club"))
        }
        memberCache = map
        return map
    }

    /**
     * A null argument falls back to the user_club preference; club names are compared exactly.
     */
    fun getClubMembers(specificClubName: String? = null): List<Member> {
        val targetClub = specificClubName ?: prefs.getString("user_club", "")
        return getClubMembersMap().values.filter { it.club == targetClub }
    }

    /**
     * Both lookups read the cache; the name search is exact, case included, and returns the first
     * match.
     */
    fun findMemberById(userId: String) = getClubMembersMap()[userId]
    fun findMemberByName(firstName: String, lastName: String, club: String) = getClubMembersMap().values.find { it.firstName == firstName && it.lastName == lastName && it.club == club }

    /**
     * Changes the id of the first matching member locally only; no server call is made, and
     * bookings and trainer entries holding the old id are not rewritten.
     */
    fun updateMemberId(oldId: String, newId: String) {
        val data = getMasterData(); val users = data.getJSONArray("members")
        for (i in 0 until users.length()) { if (users.getJSONObject(i).optString("user_id", "") == oldId) { users.getJSONObject(i).put("user_id", newId); break } }
        saveMasterData(data)
    }

    /**
     * Goes through saveMember, so the new role is also sent to the server; an id not found in the
     * cache does nothing.
     */
    fun updateMemberRole(userId: String, newRole: String) {
        findMemberById(userId)?.let { saveMember(it.copy(role = newRole)) }
    }

    fun deleteMember(userId: String) {
        val data = getMasterData(); val users = data.getJSONArray("members")
        for (i in 0 until users.length()) { if (users.getJSONObject(i).optString("user_id", "") == userId) { users.remove(i); break } }
        saveMasterData(data)
    }

    // --- GETRÄNKE & TRAINER ---
    fun getDrinks(): List<Drink> {
        // Reads the drinks of the active club; an entry without id gets a new random UUID on each
        // call, while a missing name or price throws.
        val club = getClubObject(getMasterData(), getActiveClubCode()); val drinksArray = club?.optJSONArray("drinks") ?: return emptyList()
        val list = mutableListOf<Drink>(); for (i in 0 until drinksArray.length()) { val d = drinksArray.getJSONObject(i); list.add(Drink(d.optString("id", UUID.randomUUID().toString()), d.getString("name"), d.getDouble("price"))) }
        return list
    }

    /**
     * Updates the drink with the same id in the active club or appends it, creating the drinks
     * array if absent. An unknown active club returns before saving or sending, and a stored entry
     * without id makes getString throw during the search.
     */
    fun saveDrink(drink: Drink, isSync: Boolean = false) {
        val clubCode = getActiveClubCode()
        val data = getMasterData()
        val club = getClubObject(data, clubCode) ?: return

        // 💡 Sicherer Zugriff: Wenn drinks fehlt, erzeuge eine frische JSONArray im Club
        val drinksArray = club.optJSONArray("drinks") ?: JSONArray().also { club.put("drinks", it) }

        var found = false
        for (i in 0 until drinksArray.length()) {
            val dObj = drinksArray.getJSONObject(i)
            if (dObj.getString("id") == drink.id) {
                dObj.put("name", drink.name)
                dObj.put("price", drink.price)
                found = true
                break
            }
        }

        if (!found) {
            drinksArray.put(JSONObject().apply {
                put("id", drink.id)
                put("name", drink.name)
                put("price", drink.price)
            })
        }

        saveMasterData(data)

        if (!isSync) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    sendDrink(drink, clubCode)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
    /**
     * Replaces the active club's whole drinks list, so drinks absent from the argument are
     * dropped. When the active club is unknown the unchanged tree is still saved and, without
     * isSync, each drink is still sent, one coroutine per drink with no order between the sends.
     */
    fun saveAllDrinks(drinks: List<Drink>, isSync: Boolean = false) {
        val clubCode = getActiveClubCode()
        val data = getMasterData()
        val club = getClubObject(data, clubCode)

        if (club != null) {
            val drinksArray = JSONArray()
            for (drink in drinks) {
                drinksArray.put(JSONObject().apply {
                    put("id", drink.id)
                    put("name", drink.name)
                    put("price", drink.price)
                })
            }

            club.put("drinks", drinksArray)
        }
        saveMasterData(data)

        if (!isSync) {
            for (drink in drinks) {
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        sendDrink(drink, clubCode)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }


    /**
     * Removes the drink locally only when the active club has a drinks array, saving only in that
     * case; the server delete runs in every case.
     */
    fun deleteDrink(drinkId: String) {
        val clubCode = getActiveClubCode()
        val data = getMasterData()
        val club = getClubObject(data, clubCode)
        val drinksArray = club?.optJSONArray("drinks")

        if (drinksArray != null) {
            for (i in 0 until drinksArray.length()) {
                if (drinksArray.getJSONObject(i).getString("id") == drinkId) {
                    drinksArray.remove(i)
                    break
                }
            }

            saveMasterData(data)
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                com.norbero.tennis.deleteDrink(drinkId)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Pulls drinks for clubCode and overwrites the local list through saveAllDrinks with isSync
     * true, so nothing is sent back. saveAllDrinks stores them under the active club from
     * preferences, whatever clubCode was fetched. A null body becomes an empty list and clears
     * local drinks; an unsuccessful response leaves them as they are.
     */
    suspend fun fetchDrinksFromServer(clubCode: String?) {
        try {
            val response = RetrofitClient.instance.getDrinks("drink", clubCode)
            if (response.isSuccessful) {
                val onlineDrinks = response.body() ?: emptyList()
                val domainDrinks = onlineDrinks.map { Drink(id = it.id, name = it.name, price = it.price) }
                saveAllDrinks(domainDrinks, true)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    // --- NACHRICHTEN ---
    private fun getMessagesArray(data: JSONObject): JSONArray = data.optJSONArray("messages") ?: JSONArray().also { data.put("messages", it) }

    /**
     * Returns the messages addressed to userId, newest first by timestamp; a message missing id,
     * sender, subject, content or timestamp throws.
     */
    fun getMessagesForUser(userId: String): List<Message> {
        val msgs = getMessagesArray(getMasterData()); val list = mutableListOf<Message>()
        for (i in 0 until msgs.length()) {
            val m = msgs.getJSONObject(i)
            if (m.optString("receiver_id", "") == userId) {
                list.add(Message(m.getString("id"), m.getString("sender_id"), m.getString("sender_name"), userId, m.getString("subject"), m.getString("content"), m.getLong("timestamp"), m.optString("sender_phone", ""), m.optBoolean("is_read", false), m.optString("club_code", "")))
            }
        }
        return list.sortedByDescending { it.timestamp }
    }

    /**
     * Appends to the local store only; no server call is made, and a message with the same id is
     * added again rather than replaced.
     */
    fun sendMessage(msg: Message) {
        val data = getMasterData()
        getMessagesArray(data).put(JSONObject().apply {
            put("id", msg.id); put("sender_id", msg.senderId); put("sender_name", msg.senderName); put("receiver_id", msg.receiverId)
            put("subject", msg.subject); put("content", msg.content); put("timestamp", msg.timestamp)
            put("sender_phone", msg.senderPhone); put("is_read", msg.isRead); put("club_code", msg.clubCode)
        })
        saveMasterData(data)
    }

    fun deleteMessage(id: String) {
        val data = getMasterData(); val msgs = getMessagesArray(data)
        for (i in 0 until msgs.length()) { if (msgs.getJSONObject(i).optString("id", "") == id) { msgs.remove(i); break } }
        saveMasterData(data)
    }

    /**
     * Marks only the first message with this id; the file is rewritten even when none matched.
     */
    fun markMessageAsRead(id: String) {
        val data = getMasterData(); val msgs = getMessagesArray(data)
        for (i in 0 until msgs.length()) { if (msgs.getJSONObject(i).optString("id", "") == id) { msgs.getJSONObject(i).put("is_read", true); break } }
        saveMasterData(data)
    }


    /**
     * Stores trainer details under the user id in the active club's trainers object, replacing the
     * whole entry, so a photo_path set earlier is lost. An unknown active club returns without
     * saving.
     */
    fun updateTrainerDetails(userId: String, name: String, phone: String, times: String, ageGroup: String = "Alle") {
        val data = getMasterData(); val club = getClubObject(data, getActiveClubCode()) ?: return; val trainers = club.getJSONObject("trainers")
        trainers.put(userId, JSONObject().apply { put("name", name); put("phone", phone); put("times", times); put("age_group", ageGroup) })
        saveMasterData(data)
    }

    /**
     * Adds the photo only to an existing trainer entry; otherwise nothing changes, though the file
     * is still written.
     */
    fun updateTrainerPhoto(userId: String, photoPath: String) {
        val data = getMasterData(); val club = getClubObject(data, getActiveClubCode()); val trainers = club?.getJSONObject("trainers")
        trainers?.optJSONObject(userId)?.put("photo_path", photoPath); saveMasterData(data)
    }

    /**
     * Returns null when the active club or the trainer entry is missing; a missing photo_path
     * gives an empty string, while a missing name, times, phone or age_group throws.
     */
    fun getTrainerDetails(userId: String): TrainerProfile? {
        val club = getClubObject(getMasterData(), getActiveClubCode()); val trainers = club?.getJSONObject("trainers")
        val tObj = trainers?.optJSONObject(userId) ?: return null
        return TrainerProfile(userId, tObj.getString("name"), tObj.optString("photo_path"), tObj.getString("times"), tObj.getString("phone"), tObj.getString("age_group"))
    }

    /**
     * Mirrors the server's club list in two passes: first local clubs whose codes the server lacks
     * are removed, then each server club is updated or created. Exceptions from the request are
     * not caught here and reach the caller.
     */
    suspend fun fetchAndSyncClubs() {
        val response = RetrofitClient.instance.getClubs("club")
        if (response.isSuccessful) {
            val serverClubs = response.body() ?: return
            val localClubsArray = getMasterData().getJSONArray("clubs")

            // --- Bereinigungs-Aktion für gelöschte Vereine ---
            val serverClubCodes = serverClubs.map { it.code }.toSet()
            // Codes are collected first and removed afterwards, because each deleteClubOnlyLocally
            // loads and saves its own copy of the file rather than this array.
            val localCodesToRemove = mutableListOf<String>()

            for (i in 0 until localClubsArray.length()) {
                val localClub = localClubsArray.getJSONObject(i).getJSONObject("details")
                val localCode = localClub.getString("code")

                // Wenn der lokale Club nicht mehr auf dem Server existiert -> weg damit!
                if (!serverClubCodes.contains(localCode)) {
                    localCodesToRemove.add(localCode)
                }
            }

            // Verwaiste Vereine lokal löschen
            for (code in localCodesToRemove) {
                deleteClubOnlyLocally(code)
            }
            // -----------------------------------------------------

            for (sClub in serverClubs) {
                // Reloaded on each pass because earlier passes have already saved; reusing one
                // tree would overwrite their changes.
                val fullLocalData = getMasterData()
                val existing = getClubObject(fullLocalData, sClub.code)

                // Only non-positive values are replaced here; the opening-before-closing check
                // happens later, on read, in getClubByCode. Example: openingHour 0 stores 8, while
                // closingHour 20 stays 20.
                val safeOpening = if (sClub.openingHour > 0) sClub.openingHour else 8
                val safeClosing = if (sClub.closingHour > 0) sClub.closingHour else 22
                val safeDuration = if (sClub.slotDuration > 0) sClub.slotDuration else 30

                // Existing clubs get their details overwritten with server values while their
                // bookings, drinks and trainers stay as stored; this branch uploads nothing.
                if (existing != null) {
                    val details = existing.getJSONObject("details")
                    details.put("name", sClub.name)
                    details.put("member_key", sClub.memberKey)
                    details.put("master_key", sClub.masterKey)
                    details.put("court_count", sClub.courtCount)
                    details.put("slot_price", sClub.slotPrice)
                    details.put("slot_duration", safeDuration)
                    details.put("opening_hour", safeOpening)
                    details.put("closing_hour", safeClosing)
                    details.put("payment_link", sClub.paymentLink)
                    details.put("bank_transfer_link", sClub.bankTransferLink)
                    details.put("season_type", sClub.seasonType); details.put("season_start", sClub.seasonStart); details.put("season_end", sClub.seasonEnd)
                    saveMasterData(fullLocalData)
                } else {
                    // New clubs are created with defaults and then filled through
                    // updateClubSettings, which also uploads the club back to the server.
                    saveClubToMasterList(sClub.name, sClub.code)
                    updateClubSettings(
                        clubCode = sClub.code,
                        name = sClub.name,
                        memberKey = sClub.memberKey,
                        masterKey = sClub.masterKey,
                        paymentLink = sClub.paymentLink,
                        bankTransferLink = sClub.bankTransferLink,
                        seasonType = sClub.seasonType, seasonStart = sClub.seasonStart, seasonEnd = sClub.seasonEnd,
                        courtCount = sClub.courtCount,
                        slotPrice = sClub.slotPrice,
                        slotDuration = safeDuration,
                        openingHour = safeOpening,
                        closingHour = safeClosing
                    )
                }
            }
        }
    }
}
