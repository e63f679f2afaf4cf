/*
 * Shows one court's bookings for one day as a vertical list of time-slot rows, built from local
 * repository data and refreshed from the server. The court number and club code come from the
 * intent, the user's identity from shared preferences, and the opening hours and slot length from
 * the club record. Every date change goes through updateSelectedDate, which redraws the rows,
 * places the current-time marker and starts a server fetch; the fetch replaces that day's local
 * bookings and redraws again. Tapping a row opens the admin or the user dialog, and both write to
 * the repository and redraw through setupAllSlots. Each row is tagged with its "HH:mm" start, the
 * same key used by the day's bookings map and by the time marker.
 */
package com.norbero.tennis

import android.app.DatePickerDialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norbero.tennis.databinding.ActivityCourtBinding
import com.norbero.tennis.network.RetrofitClient
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class CourtActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCourtBinding
    private lateinit var repository: TennisRepository
    private var courtNumber = 1
    private var userId: String = ""
    private var userFirstName: String = ""
    private var userLastName: String = ""
    private var userRole: String = "GAST"
    /**
     * Always a "yyyy-MM-dd" string, set only by updateSelectedDate; changeDate, showDatePicker,
     * bookWeekly and cancelWeekly all parse it back with dateFormatter, and it is the day key for
     * repository and server calls.
     */
    private var selectedDate: String = ""
    private var clubCode: String = ""
    /**
     * These defaults of 30 minutes, 8 and 22 stay in force unless the club passes the check in
     * onCreate.
     */
    private var slotDuration = 30
    private var openingHour = 8
    private var closingHour = 22
    private var isAdmin = false

    /**
     * dateFormatter makes the stored and requested day keys; displayFormatter makes the on-screen
     * label and also parses the club's season start and end strings.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val displayFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCourtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repository = TennisRepository(this)

        courtNumber = intent.getIntExtra("court_number", 1)
        
        binding.tvTitle.text = "Platz $courtNumber Belegung"
        
        val prefs = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
        isAdmin = prefs.getBoolean("isAdmin", false)
        userId = prefs.getString("user_id", "unknown") ?: "unknown"
        userFirstName = prefs.getString("user_first_name", "") ?: ""
        userLastName = prefs.getString("user_last_name", "") ?: ""
        userRole = prefs.getString("user_role", "GAST") ?: "GAST"
        
        // A missing or blank club code in the intent falls back to the repository's active club.
        clubCode = intent.getStringExtra("club_code")?.takeIf { it.isNotBlank() } 
            ?: repository.getActiveClubCode()
        
        val club = repository.getClubByCode(clubCode)
        // The club's hours and slot length are taken together or not at all. A positive slot
        // length keeps the divisions by slotDuration in setupAllSlots and updateTimeIndicator away
        // from zero, and closing after opening gives at least a positive span; a club with
        // slotDuration 0 keeps 30, 8 and 22.
        if (club != null && club.slotDuration > 0 && club.closingHour > club.openingHour) {
            slotDuration = club.slotDuration
            openingHour = club.openingHour
            closingHour = club.closingHour
        }

        val calendar = Calendar.getInstance()
        // Must come after the hours are settled, since it builds the rows and starts the first
        // fetch from them.
        updateSelectedDate(calendar)

        binding.btnPickDate.setOnClickListener { showDatePicker() }
        
        binding.btnPrevDay.setOnClickListener { changeDate(-1) }
        binding.btnNextDay.setOnClickListener { changeDate(1) }

        // PULL TO REFRESH
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadBookingsFromServer()
        }

        // The top system-bar inset goes into the header's padding and the side and bottom insets
        // into the root's; the insets are returned so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.headerContainer.setPadding(
                binding.headerContainer.paddingLeft,
                systemBars.top,
                binding.headerContainer.paddingRight,
                binding.headerContainer.paddingBottom
            )
            v.setPadding(systemBars.left, v.paddingTop, systemBars.right, systemBars.bottom)
            insets
        }
    }
    
    override fun onResume() {
        super.onResume()
        // The first marker update runs right after resume, and the runnable then re-posts itself;
        // removing it in onPause stops the loop while the screen is not shown.
        binding.root.post(updateTimeTask)
    }

    override fun onPause() {
        super.onPause()
        binding.root.removeCallbacks(updateTimeTask)
    }

    /**
     * Declared below onResume, but as a property it is created with the activity, before any
     * lifecycle method runs.
     */
    private val updateTimeTask = object : Runnable {
        override fun run() {
            updateTimeIndicator()
            binding.root.postDelayed(this, 30000)
        }
    }

    /**
     * Moves the selected day by a signed number of days; Calendar.add rolls over month and year
     * ends. If selectedDate cannot be parsed, the error is printed and the date stays as it was.
     */
    private fun changeDate(days: Int) {
        val calendar = Calendar.getInstance()
        try {
            val date = dateFormatter.parse(selectedDate)
            calendar.time = date!!
            calendar.add(Calendar.DAY_OF_YEAR, days)
            updateSelectedDate(calendar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * selectedDate is assigned first because setupAllSlots and the fetch read it. The marker
     * update is posted to the container so it runs after the new rows have been laid out and have
     * real positions and heights.
     */
    private fun updateSelectedDate(calendar: Calendar) {
        selectedDate = dateFormatter.format(calendar.time)
        binding.tvSelectedDate.text = "Datum: ${displayFormatter.format(calendar.time)}"
        setupAllSlots()
        binding.layoutSlotsContainer.post { updateTimeIndicator() }
        
        // Beim Datumwechsel direkt Daten vom Server laden
        loadBookingsFromServer()
    }

    private fun loadBookingsFromServer() {
        // The spinner is switched on here for both pull-to-refresh and date changes, and switched
        // off in the finally block whether the call succeeds, fails or throws.
        binding.swipeRefreshLayout.isRefreshing = true
        // The day asked for: the answer may come after the user has moved to another day
        val day = selectedDate
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.getBookings(
                    "booking",
                    courtNumber,
                    day,
                    clubCode
                )

                // A non-successful response changes nothing locally, and a thrown exception is
                // only logged, so the rows keep showing whatever the repository held.
                if (response.isSuccessful) {
                    val onlineListe = response.body() ?: emptyList()

                    // Lokalen Zustand für diesen Platz am gewählten Tag löschen
                    clearLocalBookingsForDay(courtNumber, day)

                    for (shortBooking in onlineListe) {
                        // Fallbacks for sparse server rows: a court number of zero or less means
                        // this court, a missing slot becomes "00:00", a missing date becomes the
                        // requested day, and isPaid is true only for the value 1.
                        val nr = if (shortBooking.courtNr > 0) shortBooking.courtNr else courtNumber
                        val slot = shortBooking.slotStart ?: "00:00"
                        val datum = shortBooking.date ?: day
                        
                        val fullBooking = Booking(
                            shortBooking.id,
                            shortBooking.status ?: "RESERVED",
                            shortBooking.firstName ?: "",
                            shortBooking.lastName ?: "",
                            shortBooking.bookedById ?: "unknown",
                            clubCode,
                            slot,
                            shortBooking.isPaid == 1,
                            nr,
                            datum
                        )
                        repository.saveBooking(clubCode, nr, datum, fullBooking, true)
                    }
                    setupAllSlots()
                }
            } catch (e: Exception) {
                Log.e("STRATO_BELEGUNG", "Sync Error: ${e.message}")
            } finally {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Places the marker by finding the row whose time span holds the current time and the fraction
     * of that span already passed; it is hidden on any day other than today or when no row carries
     * the computed tag.
     */
    private fun updateTimeIndicator() {
        val now = Calendar.getInstance()
        val todayStr = dateFormatter.format(now.time)
        
        if (selectedDate != todayStr) {
            binding.timeIndicator.visibility = View.INVISIBLE
            return
        }

        binding.tvIndicatorLabel.text = timeFormatter.format(now.time)
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)

        val targetId: String
        val progress: Float

        // Before opening, the marker sits at the top edge of the first row.
        if (hour < openingHour) {
            targetId = String.format(Locale.US, "%02d:00", openingHour)
            progress = 0f
        } else if (hour >= closingHour) {
            // After closing, the indicator is pinned to the bottom of the last slot that
            // setupAllSlots draws. With 8 to 22 and 45-minute slots, 840 / 45 = 18 slots, the last
            // starting at 480 + 17 * 45 = 1245, "20:45", at progress 1.
            val lastSlotStartMin = (openingHour * 60) + ((closingHour - openingHour) * 60 / slotDuration - 1) * slotDuration
            targetId = String.format(Locale.US, "%02d:%02d", lastSlotStartMin / 60, lastSlotStartMin % 60)
            progress = 1f
        } else {
            // Example with opening 8 and 30-minute slots at 10:50: 650 minutes, 170 since opening,
            // slot index 5, slot start 480 + 150 = 630, so tag "10:30" and progress 20 / 30, about
            // 0.67.
            val totalMinutesCurrent = hour * 60 + minute
            val minutesSinceOpening = totalMinutesCurrent - (openingHour * 60)
            val slotIndex = minutesSinceOpening / slotDuration
            val slotStartTotalMin = (openingHour * 60) + (slotIndex * slotDuration)
            
            targetId = String.format(Locale.US, "%02d:%02d", slotStartTotalMin / 60, slotStartTotalMin % 60)
            progress = (totalMinutesCurrent - slotStartTotalMin).toFloat() / slotDuration
        }

        // The tag is the same "HH:mm" string addSlotView sets on each row; a start that no row has
        // gives null.
        val targetSlotView = binding.layoutSlotsContainer.findViewWithTag<View>(targetId)
        if (targetSlotView != null) {
            // Posted so the row's top and height are read after layout. The marker's centre is
            // placed at the container's top plus the row's top plus progress times the row height.
            targetSlotView.post {
                val slotTopInContainer = targetSlotView.top
                val targetY = binding.layoutSlotsContainer.top + slotTopInContainer + (targetSlotView.height * progress).toInt()
                binding.timeIndicator.translationY = (targetY - (binding.timeIndicator.height / 2)).toFloat()
                binding.timeIndicator.visibility = View.VISIBLE
            }
        } else {
            binding.timeIndicator.visibility = View.INVISIBLE
        }
    }

    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The result is truncated, not rounded: 52 dp at density 2.75 gives 143 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // The picker opens on the selected day; Calendar months count from zero, hence the minus
        // one, while the picker's callback month is already zero-based and is passed straight
        // through.
        val parts = selectedDate.split("-")
        if (parts.size == 3) calendar.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())

        DatePickerDialog(this, R.style.Theme_Tennis_DatePicker, { _, y, m, d ->
            val newCal = Calendar.getInstance()
            newCal.set(y, m, d)
            updateSelectedDate(newCal)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The number of rows is whole slots only, so a remainder shorter than one slot is not drawn: 8
     * to 21 with 40-minute slots gives 780 / 40 = 19 rows, the last at 480 + 18 × 40 = 1200,
     * "20:00". Each row's hour is openingHour plus whole hours from the minute offset, and its
     * minute is the remainder.
     */
    private fun setupAllSlots() {
        binding.layoutSlotsContainer.removeAllViews()
        // The map is keyed by the "HH:mm" slot start and read once per rebuild; every row's click
        // listener captures this same map, so a dialog sees the bookings as of the last rebuild.
        val bookings = repository.getBookingsForDay(clubCode, courtNumber, selectedDate)
        val totalMinutes = (closingHour - openingHour) * 60
        val numSlots = totalMinutes / slotDuration
        for (i in 0 until numSlots) {
            val slotTotalMinutes = i * slotDuration
            val hour = openingHour + (slotTotalMinutes / 60)
            val minute = slotTotalMinutes % 60
            addSlotView(String.format(Locale.US, "%02d:%02d", hour, minute), bookings)
        }
    }

    /**
     * Each row is 52 dp tall with 8 dp below it, and is tagged with its start time so
     * updateTimeIndicator can find it with findViewWithTag.
     */
    private fun addSlotView(timeId: String, bookings: Map<String, Booking>) {
        val slotLayout = LinearLayout(this).apply {
            tag = timeId
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(52)).apply { setMargins(0, 0, 0, dpToPx(8)) }
            orientation = LinearLayout.HORIZONTAL
            setPadding(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(4))
            gravity = android.view.Gravity.CENTER_VERTICAL
            setBackgroundResource(R.drawable.bg_slot_free)
        }

        val timeTv = TextView(this).apply { layoutParams = LinearLayout.LayoutParams(dpToPx(70), LinearLayout.LayoutParams.WRAP_CONTENT); text = timeId; setTextColor(android.graphics.Color.WHITE); textSize = 15f; setTypeface(null, android.graphics.Typeface.BOLD) }
        val statusTv = TextView(this).apply { layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f); text = "Frei"; setTextColor(android.graphics.Color.WHITE); textSize = 16f; gravity = android.view.Gravity.END }

        slotLayout.addView(timeTv)
        slotLayout.addView(statusTv)
        updateSlotUI(slotLayout, statusTv, bookings[timeId])
        slotLayout.setOnClickListener { if (isAdmin) showAdminDialog(timeId, bookings[timeId]) else showUserBookingDialog(timeId, bookings[timeId]) }
        binding.layoutSlotsContainer.addView(slotLayout)
    }

    private fun updateSlotUI(layout: LinearLayout, statusView: TextView, booking: Booking?) {
        // A slot counts as free when it has no booking or the status is FREE or DELETED. Otherwise
        // BLOCKED gets one fixed color and the label GESPERRT, and any other status gets a second
        // color and the booker's first name.
        if (booking == null || booking.status == "FREE" || booking.status == "DELETED") {
            layout.setBackgroundResource(R.drawable.bg_slot_free)
            statusView.text = "Frei"
            statusView.setTypeface(null, android.graphics.Typeface.NORMAL)
        } else {
            val bgColor = if (booking.status == "BLOCKED") 0xfff44336.toInt() else 0xfff57c00.toInt()
            layout.background = GradientDrawable().apply { cornerRadius = dpToPx(12).toFloat(); setColor(bgColor) }
            statusView.text = if (booking.status == "BLOCKED") "GESPERRT" else booking.firstName
            statusView.setTypeface(null, android.graphics.Typeface.BOLD)
        }
    }

    /**
     * Returns true, allowing the booking, when the club is missing, either season bound is blank
     * or any date fails to parse. Both bounds are inclusive, and they are read in the display
     * format, not the "yyyy-MM-dd" one.
     */
    private fun checkSeason(dateStr: String): Boolean {
        val club = repository.getClubByCode(clubCode) ?: return true
        val start = club.seasonStart
        val end = club.seasonEnd

        if (start.isNullOrBlank() || end.isNullOrBlank()) return true

        try {
            val date = dateFormatter.parse(dateStr)
            val startDate = displayFormatter.parse(start)
            val endDate = displayFormatter.parse(end)
            return !date.before(startDate) && !date.after(endDate)
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Three cases: the user's own RESERVED booking can be cancelled; a free slot (null, FREE or
     * DELETED) can be booked; anything else, including another user's reservation or a block, only
     * shows a toast.
     */
    private fun showUserBookingDialog(id: String, currentBooking: Booking?) {
        if (currentBooking?.status == "RESERVED" && currentBooking.bookedById == userId) {
            MaterialAlertDialogBuilder(this).setTitle("Stornieren?").setMessage("Deine Buchung löschen?")
                .setPositiveButton("Löschen") { _, _ -> repository.deleteBooking(clubCode, courtNumber, selectedDate, id); setupAllSlots() }
                .setNegativeButton("Abbrechen", null).show()
        } else if (currentBooking == null || currentBooking.status == "FREE" || currentBooking.status == "DELETED") {
            MaterialAlertDialogBuilder(this).setTitle("Buchen?").setMessage("Für $slotDuration Min reservieren?")
                .setPositiveButton("Buchen") { _, _ -> 
                    if (!checkSeason(selectedDate)) {
                        Toast.makeText(this, "Buchung außerhalb der Saison nicht möglich!", Toast.LENGTH_LONG).show()
                        return@setPositiveButton
                    }
                    // A new booking gets a random "BOOKING-" id and the user's name from
                    // preferences, is saved for the selected day and slot, and the view is redrawn
                    // before the server fetch starts.
                    repository.saveBooking(clubCode, courtNumber, selectedDate, Booking("BOOKING-${UUID.randomUUID()}", "RESERVED", userFirstName, userLastName, userId, clubCode, id, false, courtNumber, selectedDate))
                    setupAllSlots()
                    loadBookingsFromServer()
                }
                .setNegativeButton("Abbrechen", null).show()
        } else Toast.makeText(this, "Zeitraum nicht verfügbar", Toast.LENGTH_SHORT).show()
    }

    private fun showAdminDialog(id: String, booking: Booking?) {
        // As in the user dialog and on screen, null, FREE and DELETED count as free.
        val options = if (booking != null && booking.status != "FREE" && booking.status != "DELETED") arrayOf("Löschen", "Wöchentliche Serie löschen") else arrayOf("Sperren", "Wöchentlich blockieren", "Reservieren")
        // Blocking walks forward one slot per count, carrying minutes into hours: from 21:30 with
        // 30-minute slots the next is 22:00. A slot that would end after closing is not written.
        MaterialAlertDialogBuilder(this).setTitle("Admin Optionen").setItems(options) { _, w ->
            when (options[w]) {
                "Sperren" -> showAdminReasonDialog { c, _ -> var h = id.split(":")[0].toInt(); var m = id.split(":")[1].toInt(); repeat(c) { if (h * 60 + m + slotDuration <= closingHour * 60) repository.saveBooking(clubCode, courtNumber, selectedDate, Booking("BLOCK-${UUID.randomUUID()}", "BLOCKED", "", "", userId, clubCode, String.format(Locale.US, "%02d:%02d", h, m), false, courtNumber, selectedDate)); m += slotDuration; if (m >= 60) { h += m/60; m %= 60 } }; setupAllSlots() }
                "Wöchentlich blockieren" -> showAdminReasonDialog { c, _ -> bookWeekly(id, c) }
                "Wöchentliche Serie löschen" -> cancelWeekly(id)
                "Reservieren" -> {
                    // Unlike the user path, an admin reservation outside the season only warns and
                    // is still saved.
                    if (!checkSeason(selectedDate)) {
                        Toast.makeText(this, "Achtung: Buchung außerhalb der Saison!", Toast.LENGTH_SHORT).show()
                    }
                    val admBooking = Booking("BOOKING-${UUID.randomUUID()}", "RESERVED", userFirstName, userLastName, userId, clubCode, id, false, courtNumber, selectedDate)
                    repository.saveBooking(clubCode, courtNumber, selectedDate, admBooking)
                    setupAllSlots()
                }
                "Löschen" -> { repository.deleteBooking(clubCode, courtNumber, selectedDate, id); setupAllSlots() }
            }
        }.setNegativeButton("Abbrechen", null).show()
    }

    /**
     * The first field gives the slot count for the callers; empty or non-numeric input becomes 1,
     * and the "1-6" range is only a hint, so any integer the field accepts is passed on. A count
     * of zero or less makes the callers' repeat loops write nothing.
     */
    private fun showAdminReasonDialog(onConfirmed: (Int, String) -> Unit) {
        val etC = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER; hint = "Slots (1-6)"; setTextColor(android.graphics.Color.WHITE) }
        val etR = EditText(this).apply { hint = "Grund"; setTextColor(android.graphics.Color.WHITE) }
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(dpToPx(24), dpToPx(16), dpToPx(24), 0); addView(etC); addView(etR) }
        MaterialAlertDialogBuilder(this).setTitle("Platz sperren").setView(layout).setPositiveButton("OK") { _, _ -> onConfirmed(etC.text.toString().toIntOrNull() ?: 1, etR.text.toString()) }.show()
    }

    /**
     * Writes blocks for the same start time and count on the selected day and then every 7 days
     * until the season end, inclusive. Nothing happens without a club or season end; a parse
     * failure is printed and stops the series, leaving blocks already saved in place.
     */
    private fun bookWeekly(startId: String, count: Int) {
        val club = repository.getClubByCode(clubCode) ?: return
        val end = club.seasonEnd ?: return
        try {
            val startCal = Calendar.getInstance()
            startCal.time = dateFormatter.parse(selectedDate)!!
            val endCal = Calendar.getInstance()
            endCal.time = displayFormatter.parse(end)!!
            while (!startCal.after(endCal)) {
                var h = startId.split(":")[0].toInt(); var m = startId.split(":")[1].toInt(); val d = dateFormatter.format(startCal.time)
                // Example: start "20:30", count 3, 30-minute slots gives blocks at 20:30, 21:00
                // and 21:30 on each date; none that would end after closing.
                repeat(count) { if (h * 60 + m + slotDuration <= closingHour * 60) repository.saveBooking(clubCode, courtNumber, d, Booking("BLOCK-${UUID.randomUUID()}", "BLOCKED", "", "", userId, clubCode, String.format(Locale.US, "%02d:%02d", h, m), false, courtNumber, d)); m += slotDuration; if (m >= 60) { h += m/60; m %= 60 } }
                // Seven days forward, so every date in the series falls on the same weekday as the
                // first.
                startCal.add(Calendar.DAY_OF_YEAR, 7)
            }
            setupAllSlots()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes whatever is stored at this slot start on the selected day and every 7 days after it
     * through the season end, inclusive, without checking the status. It needs a club and season
     * end, and a parse failure is printed and stops the loop.
     */
    private fun cancelWeekly(id: String) {
        val club = repository.getClubByCode(clubCode) ?: return
        val end = club.seasonEnd ?: return
        try {
            val startCal = Calendar.getInstance()
            startCal.time = dateFormatter.parse(selectedDate)!!
            val endCal = Calendar.getInstance()
            endCal.time = displayFormatter.parse(end)!!
            while (!startCal.after(endCal)) {
                val d = dateFormatter.format(startCal.time)
                repository.deleteBooking(clubCode, courtNumber, d, id)
                startCal.add(Calendar.DAY_OF_YEAR, 7)
            }
            setupAllSlots()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Removes every slot key stored locally for this club, court and date through
     * deleteBookingOnlyLocally; an empty day deletes nothing.
     */
    private fun clearLocalBookingsForDay(courtNr: Int, date: String) {
        val slots = repository.getBookingsForDay(clubCode, courtNr, date)
        slots.keys.forEach { slot -> repository.deleteBookingOnlyLocally(clubCode, courtNr, date, slot) }
    }
}
