/*
 * Shows a club's bookings split into an unpaid tab and a paid tab, lets staff mark an unpaid
 * booking as paid, and gives the developer role a delete mode for removing several bookings at
 * once. onCreate reads the club code and role from shared preferences and then calls loadData,
 * which copies all club bookings into allBookings. updateList filters that copy by the current tab
 * and installs a new adapter. The inner adapter reads isDeleteMode and selectedBookingKeys
 * straight from the activity, so any change to them needs a rebind. After each repository write,
 * loadData runs again so the lists reflect the new state.
 */
package com.norbero.tennis

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.norbero.tennis.databinding.ActivityBillingBinding
import com.norbero.tennis.databinding.ItemBillingBinding
import com.norbero.tennis.databinding.ItemDeleteBannerBinding
import java.util.Locale

class BillingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBillingBinding
    private lateinit var repository: TennisRepository
    private lateinit var clubCode: String
    /**
     * Only 0 selects unpaid bookings in updateList; any other value shows the paid ones.
     */
    private var currentTab = 0 // 0: Offen, 1: Bezahlt
    private var isDeleteMode = false
    private var currentUserRole: String = ""
    /**
     * Holds keys built in onBindViewHolder; their count decides whether the banner row exists and
     * what it says.
     */
    private val selectedBookingKeys = mutableSetOf<String>()
    
    /**
     * Last snapshot from the repository, so switching tabs refilters it without a reload.
     */
    private var allBookings: List<Booking> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        repository = TennisRepository(this)
        val prefs = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
        // Missing preferences fall back to the defaults, and the GAST default hides both the
        // delete button and the board navigation entry.
        clubCode = prefs.getString("club_code", "DEFAULT") ?: "DEFAULT"
        currentUserRole = prefs.getString("user_role", "GAST") ?: "GAST"

        // No other role makes the delete button visible here.
        if (currentUserRole == "ENTWICKLER") {
            binding.fabDeleteMode.visibility = View.VISIBLE
        }

        // loadData must run before any click handler fires, because the lateinit adapter is only
        // assigned inside updateList.
        setupTabs()
        setupBottomNavigation()
        setupRecyclerView()
        loadData()

        binding.fabDeleteMode.setOnClickListener {
            toggleDeleteMode()
        }
    }

    private fun setupBottomNavigation() {
        val activeColor = ColorStateList.valueOf(Color.parseColor("#FFA726")) 
        val inactiveColor = ColorStateList.valueOf(Color.parseColor("#424242")) 

        binding.layoutBottomNav.ivNavPlatz.imageTintList = inactiveColor
        binding.layoutBottomNav.tvNavPlatz.setTextColor(inactiveColor)
        binding.layoutBottomNav.ivNavInbox.imageTintList = inactiveColor
        binding.layoutBottomNav.tvNavInbox.setTextColor(inactiveColor)
        binding.layoutBottomNav.ivNavHome.imageTintList = inactiveColor
        binding.layoutBottomNav.tvNavHome.setTextColor(inactiveColor)
        binding.layoutBottomNav.ivNavDrinks.imageTintList = inactiveColor
        binding.layoutBottomNav.tvNavDrinks.setTextColor(inactiveColor)
        
        // The board entry is highlighted because this screen opens from that section.
        binding.layoutBottomNav.ivNavVorstand.imageTintList = activeColor
        binding.layoutBottomNav.tvNavVorstand.setTextColor(activeColor)

        // The weight sum shrinks to 4 when the entry is hidden, so the remaining items still fill
        // the bar.
        if (currentUserRole != "VORSTAND" && currentUserRole != "ENTWICKLER") {
            binding.layoutBottomNav.navVorstand.visibility = View.GONE
            binding.layoutBottomNav.llNavItems.weightSum = 4f
        } else {
            binding.layoutBottomNav.navVorstand.visibility = View.VISIBLE
            binding.layoutBottomNav.llNavItems.weightSum = 5f
        }

        // Finishing returns to the board screen that lies underneath this one.
        binding.layoutBottomNav.navVorstand.setOnClickListener { finish() }
        binding.layoutBottomNav.navHome.setOnClickListener { 
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP reuses a MainActivity already in the stack and removes everything above
            // it, instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent) 
        }
        binding.layoutBottomNav.navPlatz.setOnClickListener { startActivity(Intent(this, PlatzbelegungActivity::class.java)) }
        binding.layoutBottomNav.navInbox.setOnClickListener { startActivity(Intent(this, InboxActivity::class.java)) }
        binding.layoutBottomNav.navDrinks.setOnClickListener { startActivity(Intent(this, GetraenkeActivity::class.java)) }
    }

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentTab = tab?.position ?: 0
                // Switching tabs leaves delete mode and drops the selection, so keys picked on one
                // tab never carry over to the other. The button tint goes back to grey.
                isDeleteMode = false
                selectedBookingKeys.clear()
                binding.fabDeleteMode.imageTintList = ColorStateList.valueOf(Color.parseColor("#AAAAAA"))
                updateList()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun toggleDeleteMode() {
        // Leaving delete mode clears the selection. The full rebind then shows or hides checkboxes
        // and pay buttons and changes the row count.
        isDeleteMode = !isDeleteMode
        if (!isDeleteMode) {
            selectedBookingKeys.clear()
        }
        adapter.notifyDataSetChanged()
        binding.fabDeleteMode.imageTintList = ColorStateList.valueOf(
            if (isDeleteMode) Color.WHITE else Color.parseColor("#AAAAAA")
        )
    }

    private fun setupRecyclerView() {
        binding.rvBilling.layoutManager = LinearLayoutManager(this)
    }

    private lateinit var adapter: BillingAdapter

    private fun loadData() {
        // Each call queries the repository again, so marks and deletes made elsewhere show up here
        // too.
        allBookings = repository.getAllClubBookings(clubCode)
        updateList()
    }

    private fun updateList() {
        // Example: bookings with isPaid false, true, false give two rows on tab 0 and one row on
        // tab 1.
        val filtered = if (currentTab == 0) {
            allBookings.filter { !it.isPaid }
        } else {
            allBookings.filter { it.isPaid }
        }

        // A fresh adapter is built on every update instead of diffing the old list.
        adapter = BillingAdapter(filtered)
        binding.rvBilling.adapter = adapter
    }

    /**
     * The first selection adds the banner at position 0 and shifts every booking down by one, so
     * only a full data-set change keeps the positions right.
     */
    private fun toggleSelection(key: String) {
        if (selectedBookingKeys.contains(key)) {
            selectedBookingKeys.remove(key)
        } else {
            selectedBookingKeys.add(key)
        }
        adapter.notifyDataSetChanged()
    }

    private fun showBulkDeleteConfirmation() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Buchungen löschen?")
            .setMessage("Möchten Sie die ${selectedBookingKeys.size} Einträge wirklich löschen?")
            .setPositiveButton("Löschen") { _, _ ->
                selectedBookingKeys.forEach { key ->
                    // Key format: courtNr_date_slot (the slot key the booking is stored under)
                    val parts = key.split("_")
                    // The court number comes from interpolating booking.courtNr, and toInt turns
                    // it back into a number.
                    if (parts.size == 3) {
                        val courtNr = parts[0].toInt()
                        val date = parts[1]
                        val id = parts[2]
                        repository.deleteBooking(clubCode, courtNr, date, id)
                    }
                }
                // Clearing the selection, leaving delete mode and reloading builds a new adapter
                // with no banner and no checkboxes.
                selectedBookingKeys.clear()
                isDeleteMode = false
                loadData()
                Toast.makeText(this, "Einträge gelöscht", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Abbrechen", null)
            .show()
    }

    inner class BillingAdapter(private val bookings: List<Booking>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TYPE_BANNER = 1
        private var TYPE_ITEM = 0

        override fun getItemViewType(position: Int): Int {
            // The banner appears only at position 0, and only in delete mode with at least one key
            // selected.
            return if (isDeleteMode && selectedBookingKeys.isNotEmpty() && position == 0) TYPE_BANNER else TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_BANNER) {
                val b = ItemDeleteBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(b)
            } else {
                val b = ItemBillingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(b)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BannerViewHolder) {
                holder.bannerBinding.tvDeleteCount.text = "${selectedBookingKeys.size} Einträge löschen"
                // The listener is attached on every bind, so it always opens the dialog for the
                // current selection.
                holder.bannerBinding.btnDeleteSelected.setOnClickListener { showBulkDeleteConfirmation() }
                return
            }

            // The banner occupies position 0 while a selection exists in delete mode
            val actualPos = if (isDeleteMode && selectedBookingKeys.isNotEmpty()) position - 1 else position
            // Example: with two keys selected, list position 3 reads bookings[2].
            val booking = bookings[actualPos]
            val h = holder as ViewHolder
            
            // The club is looked up again for each row. Every row shows the club's slot price, or
            // 5.0 when no value is found.
            val club = repository.getClubByCode(clubCode)
            val price = club?.slotPrice ?: 5.0
            
            // This key must keep the courtNr_date_slot layout that showBulkDeleteConfirmation splits
            // on "_". A key that does not split into exactly three parts is skipped there and
            // nothing is deleted for it.
            val bookingKey = "${booking.courtNr}_${booking.date}_${booking.slotEnd}"

            h.itemBinding.tvGuestName.text = "${booking.firstName} ${booking.lastName}"
            h.itemBinding.tvBookingDetails.text = "Platz ${booking.courtNr} - ${booking.date} - ${booking.id}"
            // Locale.GERMANY gives a decimal comma, so 5.0 is shown as "5,00 €".
            h.itemBinding.tvAmount.text = String.format(Locale.GERMANY, "%.2f €", price)

            // Only unpaid rows outside delete mode get a pay button, so a booking can't be marked
            // while a selection is being made.
            if (!booking.isPaid && !isDeleteMode) {
                h.itemBinding.btnMarkPaid.visibility = View.VISIBLE
                h.itemBinding.btnMarkPaid.setOnClickListener {
                    MaterialAlertDialogBuilder(this@BillingActivity)
                        .setTitle("Als bezahlt markieren?")
                        .setMessage("Haben Sie den Betrag von ${String.format(Locale.GERMANY, "%.2f €", price)} erhalten?")
                        .setPositiveButton("Ja, erhalten") { _, _ ->
                            repository.markBookingAsPaid(clubCode, booking.courtNr, booking.date, booking.slotEnd)
                            // The reload moves the booking from the unpaid tab to the paid tab.
                            loadData()
                        }
                        .setNegativeButton("Abbrechen", null)
                        .show()
                }
            } else {
                h.itemBinding.btnMarkPaid.visibility = View.GONE
            }

            if (isDeleteMode) {
                h.itemBinding.cbSelect.visibility = View.VISIBLE
                h.itemBinding.cbSelect.isChecked = selectedBookingKeys.contains(bookingKey)
                h.itemView.setOnClickListener { toggleSelection(bookingKey) }
            } else {
                h.itemBinding.cbSelect.visibility = View.GONE
                // Views are recycled, so the click listener is cleared; without this a reused row
                // would keep toggling selections after delete mode ends.
                h.itemView.setOnClickListener(null)
            }
        }

        /**
         * Adds one row for the banner under the same condition that getItemViewType checks.
         */
        override fun getItemCount(): Int = if (isDeleteMode && selectedBookingKeys.isNotEmpty()) bookings.size + 1 else bookings.size
        inner class BannerViewHolder(val bannerBinding: ItemDeleteBannerBinding) : RecyclerView.ViewHolder(bannerBinding.root)
        inner class ViewHolder(val itemBinding: ItemBillingBinding) : RecyclerView.ViewHolder(itemBinding.root)
    }
}
