/*
 * Shows the club's drinks with a counter per drink and sums the chosen drinks into a euro total
 * with payment buttons; users with role VORSTAND or ENTWICKLER can also switch into an edit mode
 * to rename, reprice, add and delete drinks. onCreate reads the role before setupUI and
 * setupBottomNavigation because both branch on it, and loadDrinks then fills the list from
 * TennisRepository and installs the inner DrinkAdapter. The activity and the adapter share the
 * drinks list of (drink, count) pairs and the isEditMode flag. Adapter callbacks change that list
 * by position and call updateSum, which redraws the total and shows or hides the bottom section.
 * Edits stay in memory until edit mode is left, when all drinks are saved and queued deletions are
 * sent to the repository.
 */
package com.norbero.tennis

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbero.tennis.databinding.ActivityGetraenkeBinding
import com.norbero.tennis.databinding.ItemDrinkBinding
import java.util.Locale
import kotlinx.coroutines.launch

class GetraenkeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGetraenkeBinding
    /**
     * Created in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: TennisRepository
    /**
     * Each pair holds a drink and how many of it the user picked on this screen; counts are never
     * saved, and list indices match adapter positions.
     */
    var drinks = mutableListOf<Pair<Drink, Int>>()
    /**
     * The adapter reads this only while binding, so rows reflect a change only after the full
     * rebind at the end of toggleEditMode.
     */
    private var isEditMode = false
    /**
     * Ids of drinks removed in edit mode; the repository deletes them only when edit mode is left.
     */
    private val deletedDrinkIds = mutableListOf<String>()
    private var userRole: String = "GAST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetraenkeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repository = TennisRepository(this)

        val sharedPrefs = getSharedPreferences("TennisAppPrefs", MODE_PRIVATE)
        // getString is typed nullable in Kotlin, so the elvis keeps the field non-null with GAST
        // as the fallback.
        userRole = sharedPrefs.getString("user_role", "GAST") ?: "GAST"

        // These calls must run after userRole is read, since setupUI and setupBottomNavigation
        // both decide visibility and listeners from it.
        setupUI()
        setupBottomNavigation()
        setupPaymentButtons()
        loadDrinks()

        // Layout-Transitions für das Root-Layout deaktivieren
        binding.main.layoutTransition = null
    }

    private fun setupUI() {
        // For every other role no click listeners are set here, so edit mode and adding drinks
        // cannot be reached.
        if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
            binding.btnToggleEdit.visibility = View.VISIBLE
            binding.btnToggleEdit.setOnClickListener { toggleEditMode() }
            binding.fabAddDrink.setOnClickListener { addNewDrink() }
        }

        binding.rvDrinks.layoutManager = LinearLayoutManager(this)
    }

    private fun setupPaymentButtons() {
        binding.btnPaypal.setOnClickListener {
            // The club is looked up on each click; if there is no club or the link is null nothing
            // happens, and only a blank link shows a toast.
            val code = repository.getActiveClubCode()
            val club = repository.getClubByCode(code)
            val link = club?.paymentLink
            if (link != null) {
                if (link.isNotBlank()) {
                    openLink(link)
                } else {
                    Toast.makeText(this, "Kein PayPal-Link für diesen Verein hinterlegt", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.btnTransfer.setOnClickListener {
            val code = repository.getActiveClubCode()
            val club = repository.getClubByCode(code)
            val link = club?.bankTransferLink
            if (link != null) {
                if (link.isNotBlank()) {
                    openLink(link)
                } else {
                    Toast.makeText(this, "Kein Überweisungslink für diesen Verein hinterlegt", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun openLink(url: String) {
        var finalUrl = url
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            finalUrl = "https://$url"
        }
        // The catch turns a failed start, for example when no app can handle the URI, into a toast
        // instead of a crash.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Link konnte nicht geöffnet werden", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toggleEditMode() {
        // Clearing focus fires the fields' focus listeners, which put back text emptied on focus;
        // the restored text passes through the watchers into drinks before the save below.
        if (isEditMode) {
            currentFocus?.clearFocus()
        }
        isEditMode = !isEditMode

        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(Fade())
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Every visibility change made below in this pass is animated as one 250 ms transition on
        // the root layout.
        TransitionManager.beginDelayedTransition(binding.main, transition)

        if (isEditMode) {
            binding.layoutBottomSection.visibility = View.GONE
        } else {
            // isEditMode is already false here, so updateSum decides from the total whether the
            // bottom section comes back.
            updateSum()
        }

        if (isEditMode) {
            binding.tvHeaderCount.visibility = View.GONE
            binding.headerDragSpacer.visibility = View.VISIBLE
            binding.headerSpacerView.visibility = View.GONE
            binding.headerSpacerEdit.visibility = View.VISIBLE
        } else {
            binding.headerDragSpacer.visibility = View.GONE
            binding.headerSpacerEdit.visibility = View.GONE
            binding.headerSpacerView.visibility = View.VISIBLE
            binding.tvHeaderCount.visibility = View.VISIBLE
        }

        binding.fabAddDrink.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // The button is reset to full opacity and size each time it is shown, whatever values it
        // held before.
        if (isEditMode) {
            binding.fabAddDrink.alpha = 1f
            binding.fabAddDrink.scaleX = 1f
            binding.fabAddDrink.scaleY = 1f
        }

        // Button dreht sich, das Icon wird zur Hälfte der Drehung getauscht
        binding.btnToggleEdit.animate()
            .rotationYBy(180f)
            .setDuration(200)
            .withStartAction {
                // The swap runs 100 ms into the 200 ms turn, halfway, and reads isEditMode after
                // it was flipped, so the save icon shows in edit mode and the edit icon otherwise.
                binding.btnToggleEdit.postDelayed({
                    binding.btnToggleEdit.setImageResource(
                        if (isEditMode) android.R.drawable.ic_menu_save
                        else android.R.drawable.ic_menu_edit
                    )
                }, 100)
            }
            .start()

        if (!isEditMode) {
            // All current drinks are saved first, then queued ids are deleted, and the queue is
            // cleared so a later save does not delete them again.
            repository.saveAllDrinks(drinks.map { it.first })
            deletedDrinkIds.forEach { repository.deleteDrink(it) }
            deletedDrinkIds.clear()
            Toast.makeText(this, "Änderungen gespeichert", Toast.LENGTH_SHORT).show()
        }

        // A full rebind is needed because every row's visibility, enabled state and listeners
        // depend on isEditMode.
        binding.rvDrinks.adapter?.notifyDataSetChanged()
    }

    private fun addNewDrink() {
        // A new drink gets a random UUID, a placeholder name and price 0.0; it is appended with
        // count 0 and reaches the repository only when edit mode is left.
        val newDrink = Drink(
            id = java.util.UUID.randomUUID().toString(),
            name = "Neues Getränk",
            price = 0.0
        )
        drinks.add(Pair(newDrink, 0))
        binding.rvDrinks.adapter?.notifyItemInserted(drinks.size - 1)
        binding.rvDrinks.scrollToPosition(drinks.size - 1)
    }

    private fun setupBottomNavigation() {
        val colorActive = Color.WHITE
        val colorInactive = Color.parseColor("#424242")

        // The drinks tab is drawn as the active one and all other tabs as inactive.
        binding.layoutBottomNav.navDrinks.setBackgroundResource(R.drawable.bg_nav_active)
        binding.layoutBottomNav.ivNavDrinks.imageTintList = ColorStateList.valueOf(colorActive)
        binding.layoutBottomNav.tvNavDrinks.setTextColor(colorActive)

        binding.layoutBottomNav.navPlatz.background = null
        binding.layoutBottomNav.ivNavPlatz.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.layoutBottomNav.tvNavPlatz.setTextColor(colorInactive)

        binding.layoutBottomNav.navInbox.background = null
        binding.layoutBottomNav.ivNavInbox.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.layoutBottomNav.tvNavInbox.setTextColor(colorInactive)

        binding.layoutBottomNav.navHome.background = null
        binding.layoutBottomNav.ivNavHome.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.layoutBottomNav.tvNavHome.setTextColor(colorInactive)
        binding.layoutBottomNav.tvNavHome.text = "Home"

        binding.layoutBottomNav.navVorstand.background = null
        binding.layoutBottomNav.ivNavVorstand.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.layoutBottomNav.tvNavVorstand.setTextColor(colorInactive)

        // Hiding the Vorstand tab drops weightSum from 5 to 4 so the remaining four tabs fill the
        // bar.
        if (userRole != "VORSTAND" && userRole != "ENTWICKLER") {
            binding.layoutBottomNav.navVorstand.visibility = View.GONE
            binding.layoutBottomNav.llNavItems.weightSum = 4f
        } else {
            binding.layoutBottomNav.navVorstand.visibility = View.VISIBLE
            binding.layoutBottomNav.llNavItems.weightSum = 5f
        }

        binding.layoutBottomNav.navDrinks.setOnClickListener {
            // The coroutine is tied to the activity's lifecycle; after the server fetch for the
            // active club, loadDrinks rebuilds the list, which drops current counts and unsaved
            // edits.
            lifecycleScope.launch {
                repository.fetchDrinksFromServer(repository.getActiveClubCode())
                loadDrinks()
            }
        }

        binding.layoutBottomNav.navHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP brings back an existing MainActivity and closes the activities above it,
            // rather than stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.layoutBottomNav.navPlatz.setOnClickListener {
            startActivity(Intent(this, PlatzbelegungActivity::class.java))
        }

        binding.layoutBottomNav.navInbox.setOnClickListener {
            startActivity(Intent(this, InboxActivity::class.java))
        }

        binding.layoutBottomNav.navVorstand.setOnClickListener {
            // The role is checked again on click, even though the tab is already hidden for other
            // roles.
            if (userRole == "VORSTAND" || userRole == "ENTWICKLER") {
                startActivity(Intent(this, VorstandActivity::class.java))
            }
        }
    }

    fun loadDrinks() {
        // Reads the drinks from the repository; fetching from the server happens only through the
        // drinks tab.
        val savedDrinks = repository.getDrinks()
        // Every load resets all counts to 0, forgets unsaved deletions and installs a fresh adapter.
        drinks = savedDrinks.map { Pair(it, 0) }.toMutableList()
        deletedDrinkIds.clear()
        binding.rvDrinks.adapter = DrinkAdapter()
        updateSum()
    }

    fun updateSum() {
        var total = 0.0
        var details = ""
        // Only drinks with a count above 0 count; e.g. 2 at 1.50 and 1 at 2.00 give 5.0, shown as
        // "5,00 €", and the details "2x <name>, 1x <name>" after the trailing ", " is dropped.
        drinks.forEach { (drink, count) ->
            if (count > 0) {
                total += drink.price * count
                details += "${count}x ${drink.name}, "
            }
        }
        binding.tvTotalAmount.text = String.format(Locale.GERMANY, "%.2f €", total)
        binding.tvSumDetails.text = if (details.isNotEmpty()) details.dropLast(2) else "Noch nichts gewählt"

        // In edit mode the bottom section stays hidden whatever the total is.
        if (!isEditMode) {
            val shouldBeVisible = total > 0
            // A transition starts only when the visibility actually has to change, so repeated
            // calls with the same state do not animate.
            if ((binding.layoutBottomSection.visibility == View.VISIBLE) != shouldBeVisible) {
                val transition = TransitionSet().apply {
                    addTransition(Fade())
                    addTransition(ChangeBounds())
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                }
                TransitionManager.beginDelayedTransition(binding.main, transition)

                binding.layoutBottomSection.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Being an inner class, the adapter reads and changes the activity's drinks, isEditMode and
     * deletedDrinkIds directly.
     */
    inner class DrinkAdapter : RecyclerView.Adapter<DrinkAdapter.DrinkViewHolder>() {

        inner class DrinkViewHolder(val itemBinding: ItemDrinkBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * The watchers are kept on the holder so a recycled holder can remove the ones from
             * its previous bind.
             */
            var nameWatcher: TextWatcher? = null
            var priceWatcher: TextWatcher? = null

            /**
             * Hold the text a field showed before it was emptied on focus or click, so it can be
             * put back if the field is left empty.
             */
            var tempName: String = ""
            var tempPrice: String = ""
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrinkViewHolder {
            val binding = ItemDrinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DrinkViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DrinkViewHolder, position: Int) {
            val (drink, count) = drinks[position]

            // Removing old watchers before the setText calls keeps this programmatic text from
            // being written back into drinks and keeps watchers from piling up on a recycled
            // holder.
            holder.itemBinding.etName.removeTextChangedListener(holder.nameWatcher)
            holder.itemBinding.etPrice.removeTextChangedListener(holder.priceWatcher)

            holder.itemBinding.etName.setText(drink.name)

            // The German locale writes a comma, e.g. 1.5 becomes "1,50"; the price watcher turns
            // the comma back into a dot.
            holder.itemBinding.etPrice.setText(String.format(Locale.GERMANY, "%.2f", drink.price))

            holder.itemBinding.tvCount.text = count.toString()

            holder.itemBinding.tvCount.visibility = if (isEditMode) View.GONE else View.VISIBLE
            holder.itemBinding.layoutCounterButtons.visibility = if (isEditMode) View.GONE else View.VISIBLE
            holder.itemBinding.btnDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
            holder.itemBinding.ivDragHandle.visibility = if (isEditMode) View.VISIBLE else View.GONE

            holder.itemBinding.etName.isEnabled = isEditMode
            holder.itemBinding.etPrice.isEnabled = isEditMode

            if (isEditMode) {
                holder.tempName = drink.name
                holder.tempPrice = String.format(Locale.GERMANY, "%.2f", drink.price)

                // Focusing a field empties it and keeps the old text in tempName; losing focus
                // with the field still empty restores it. While empty, the name watcher has
                // already stored an empty name in drinks.
                holder.itemBinding.etName.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        val currentText = holder.itemBinding.etName.text.toString()
                        if (currentText.isNotEmpty()) {
                            holder.tempName = currentText
                            holder.itemBinding.etName.setText("")
                        }
                    } else {
                        if (holder.itemBinding.etName.text.isNullOrEmpty()) {
                            holder.itemBinding.etName.setText(holder.tempName)
                        }
                    }
                }
                // The click handler empties the field too, for a tap on a field that already has
                // focus and gets no new focus event.
                holder.itemBinding.etName.setOnClickListener {
                    if (holder.itemBinding.etName.text.isNotEmpty()) {
                        holder.tempName = holder.itemBinding.etName.text.toString()
                        holder.itemBinding.etName.setText("")
                    }
                }

                holder.itemBinding.etPrice.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        val currentText = holder.itemBinding.etPrice.text.toString()
                        if (currentText.isNotEmpty()) {
                            holder.tempPrice = currentText
                            holder.itemBinding.etPrice.setText("")
                        }
                    } else {
                        if (holder.itemBinding.etPrice.text.isNullOrEmpty()) {
                            holder.itemBinding.etPrice.setText(holder.tempPrice)
                        }
                    }
                }
                holder.itemBinding.etPrice.setOnClickListener {
                    if (holder.itemBinding.etPrice.text.isNotEmpty()) {
                        holder.tempPrice = holder.itemBinding.etPrice.text.toString()
                        holder.itemBinding.etPrice.setText("")
                    }
                }

                holder.nameWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The position is read at change time rather than captured at bind time,
                        // since deletions and insertions shift rows after binding.
                        val pos = holder.bindingAdapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            val currentPair = drinks[pos]
                            drinks[pos] = Pair(currentPair.first.copy(name = s.toString()), currentPair.second)
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {}
                }
                holder.itemBinding.etName.addTextChangedListener(holder.nameWatcher)

                holder.priceWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val pos = holder.bindingAdapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            // "1,50" becomes "1.50" and parses to 1.5; text that does not parse,
                            // including an emptied field, sets the price to 0.0.
                            val priceStr = s.toString().replace(",", ".")
                            val newPrice = priceStr.toDoubleOrNull() ?: 0.0
                            val currentPair = drinks[pos]
                            drinks[pos] = Pair(currentPair.first.copy(price = newPrice), currentPair.second)
                            updateSum()
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {}
                }
                holder.itemBinding.etPrice.addTextChangedListener(holder.priceWatcher)

                holder.itemBinding.btnDelete.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        // The id is queued before the pair is removed, as the pair is no longer
                        // reachable afterwards.
                        deletedDrinkIds.add(drinks[pos].first.id)
                        drinks.removeAt(pos)
                        notifyItemRemoved(pos)
                    }
                }
            } else {
                // A holder recycled from edit mode would otherwise keep its focus and click
                // listeners that empty the fields; its watchers were already removed above and are
                // not added back in this branch.
                holder.itemBinding.etName.setOnFocusChangeListener(null)
                holder.itemBinding.etName.setOnClickListener(null)
                holder.itemBinding.etPrice.setOnFocusChangeListener(null)
                holder.itemBinding.etPrice.setOnClickListener(null)

                // notifyItemChanged rebinds the row so tvCount shows the new count, then updateSum
                // refreshes the total and may reveal the bottom section.
                holder.itemBinding.btnPlus.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        drinks[pos] = Pair(drinks[pos].first, drinks[pos].second + 1)
                        notifyItemChanged(pos)
                        updateSum()
                    }
                }
                holder.itemBinding.btnMinus.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    // The count never goes below 0; a tap at 0 does nothing.
                    if (pos != RecyclerView.NO_POSITION && drinks[pos].second > 0) {
                        drinks[pos] = Pair(drinks[pos].first, drinks[pos].second - 1)
                        notifyItemChanged(pos)
                        updateSum()
                    }
                }
            }
        }
        /**
         * Read straight from the shared drinks list, so every change to it must be followed by a
         * notify call like those above.
         */
        override fun getItemCount(): Int = drinks.size
    }
}
