/*
 * Shows a settings screen: the views of one layout go into a binding, the user role and club code
 * are read from the "TennisAppPrefs" preferences, and the club code is passed to the view model
 * while a coroutine tied to the view lifecycle runs alongside. Each button and the season switch
 * gets a listener object that holds this fragment, most of them with an integer index.
 * showColorDialog edits one colour string, stored under a preference key, through three seek bars.
 * The binding exists only between onCreateView and onDestroyView, so any code that reaches it must
 * run while the view is alive. Static helpers set up day and month number pickers and fill them
 * from a day and month string separated by a dot.
 */
package com.norbero.tennis;

import G1.L_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import callback.ResultCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.FragmentVorstandBinding;

import dialog.ColorDialogBinding;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listener.CheckedChangeListener;

import owner.OwnerLambda;

import supplier.ViewModelSupplier;

import ui.ClubLoadCoroutine;
import ui.ColorSaveListener;
import ui.ColorSeekBarListener;
import ui.MonthChangeListener;
import ui.PrefsClickListener;
import ui.ViewModelFactory;
import ui.VorstandClickListener;
import ui.VorstandViewModel;

/**
 * The fields are public, so any code holding this fragment can read and change them.
 */
public final class VorstandFragment extends Fragment {

    /**
     * The binding is null before onCreateView and again after onDestroyView.
     */
    public FragmentVorstandBinding binding;
    public final ViewModelLazy<VorstandViewModel> viewModel;

    /**
     * Stays "GAST" until onViewCreated replaces it from preferences. It is compared with
     * "ENTWICKLER" to decide whether the cloud push card is shown.
     */
    public String userRole = "GAST";
    public String clubCode = "";
    public List<String> members = CollectionsKt.emptyList();
    public String logoName = "logo";

    /**
     * Twelve labels for indices 0 to 11, matching the month picker range set in setupDatePickers
     * and the zero-based month that applyDateToPickers computes.
     */
    public final String[] monthNames = {
            "Jan", "Feb", "Mär", "Apr", "Mai", "Jun",
            "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"
    };

    public final ActivityResultLauncher<String> activityLauncher;

    // ── Init ─────────────────────────────────────────────────────────────────

    {
        // The registration runs in an instance initializer, that is, while the fragment is being
        // constructed. AndroidX requires registerForActivityResult to be called before the
        // fragment is created.
        activityLauncher = registerForActivityResult(
                new L_2(1),
                new ResultCallback(7, this)
        );
    }

    public VorstandFragment() {
        // ViewModel wird erst beim ersten Zugriff erzeugt
        ViewModelFactory factoryProducer = new ViewModelFactory(6, this);
        OwnerLambda ownerProducer = new OwnerLambda(17, this);
        // The lazy wrapper resolves the owner once, on first need. The same instance then feeds
        // both suppliers below, so the store and the extras come from one owner.
        Lazy owner = LazyKt.lazy(new OwnerLambda(18, ownerProducer));
        // Nothing is built here. The view model is created on the first getValue call, which
        // getVorstandViewModel makes.
        viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(VorstandViewModel.class),
                new ViewModelSupplier(15, owner),
                factoryProducer,
                new ViewModelSupplier(16, owner)
        );
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Passing false for attachToRoot means the container only supplies layout parameters. The
        // returned view is attached later, not here.
        View view = inflater.inflate(2131427394, container, false);
        // Each lookup throws if its id is missing, so a layout that does not match this code fails
        // when the view is created rather than on a later click.
        Button blueColorButton = requireChildView(view, 2131230839);
        Button infoFirstButton = requireChildView(view, 2131230848);
        Button logoutButton = requireChildView(view, 2131230850);
        Button resetLogoButton = requireChildView(view, 2131230851);
        Button clubNameButton = requireChildView(view, 2131230854);
        Button redColorButton = requireChildView(view, 2131230858);
        Button myReservationColorButton = requireChildView(view, 2131230871);
        Button reservationTextColorButton = requireChildView(view, 2131230872);
        Button gridBox2TitleButton = requireChildView(view, 2131230873);
        Button infoThirdButton = requireChildView(view, 2131230874);
        Button gridBox3TitleButton = requireChildView(view, 2131230875);
        Button infoSecondButton = requireChildView(view, 2131230876);
        Button gridBox1TitleButton = requireChildView(view, 2131230877);
        Button blockedCardColorButton = requireChildView(view, 2131230878);
        Button orangeColorButton = requireChildView(view, 2131230879);
        Button otherReservationColorButton = requireChildView(view, 2131230880);
        Button blockedTextColorButton = requireChildView(view, 2131230881);
        Button savedCoachCardColorButton = requireChildView(view, 2131230882);
        Button trainingCardColorButton = requireChildView(view, 2131230883);
        Button accentColorButton = requireChildView(view, 2131230887);
        Button primaryColorButton = requireChildView(view, 2131230888);
        Button secondaryColorButton = requireChildView(view, 2131230889);
        Button timeTextColorButton = requireChildView(view, 2131230890);
        Button cardBackgroundColorButton = requireChildView(view, 2131230891);
        Button textColorButton = requireChildView(view, 2131230892);
        Button mainBackgroundColorButton = requireChildView(view, 2131230893);
        CardView cloudPushCard = requireChildView(view, 2131230898);
        CardView logoCard = requireChildView(view, 2131230941);
        ImageView logoImage = requireChildView(view, 2131231064);
        // The result is discarded. The call only checks that this view exists.
        requireChildView(view, 2131231099);
        // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) view;
        Spinner spinner = requireChildView(view, 2131231337);
        SwitchCompat seasonSwitch = requireChildView(view, 2131231363);
        TextView titleText = requireChildView(view, 2131231430);
        requireChildView(view, 2131231463);

        binding = new FragmentVorstandBinding(layout, blueColorButton, infoFirstButton, logoutButton,
                resetLogoButton, clubNameButton, redColorButton, myReservationColorButton,
                reservationTextColorButton, gridBox2TitleButton, infoThirdButton, gridBox3TitleButton,
                infoSecondButton, gridBox1TitleButton, blockedCardColorButton, orangeColorButton,
                otherReservationColorButton, blockedTextColorButton, savedCoachCardColorButton,
                trainingCardColorButton, accentColorButton, primaryColorButton, secondaryColorButton,
                timeTextColorButton, cardBackgroundColorButton, textColorButton, mainBackgroundColorButton,
                cloudPushCard, logoCard, logoImage, spinner, seasonSwitch, titleText);
        return layout;
    }

    @Override
    public final void onViewCreated(
            @NonNull View view,
            Bundle savedInstanceState) {

        // This is the same preferences file and mode that showColorDialog uses, so role, club code
        // and colours share one store.
        SharedPreferences prefs = requireActivity()
                .getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE);

        userRole = prefs.getString("user_role", "GAST");
        // The fallback keeps userRole non-null, so the comparisons and listeners that follow never
        // see null.
        if (userRole == null) userRole = "GAST";

        clubCode = prefs.getString("club_code", "DEFAULT");
        if (clubCode == null) clubCode = "DEFAULT";

        // The coroutine runs in the view lifecycle scope. It is therefore cancelled when the view
        // lifecycle is destroyed, before onDestroyView clears the binding.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ClubLoadCoroutine(this, null)
        );

        // This is the first access to the view model in this method, so it may create the view
        // model here.
        getVorstandViewModel().loadClub(clubCode);

        // Nur Entwickler sieht diese Karte
        binding.cloudPushCard.setVisibility(
                "ENTWICKLER".equals(userRole)
                        ? View.VISIBLE
                        : View.GONE
        );

        binding.resetLogoButton.setOnClickListener(new VorstandClickListener(this, 0));

        // One listener instance serves both the card and the image, so tapping either gives the
        // same result.
        VorstandClickListener logoClickListener = new VorstandClickListener(this, 2);

        binding.logoCard.setOnClickListener(logoClickListener);
        binding.logoImage.setOnClickListener(logoClickListener);

        // Across every VorstandClickListener created in this method, each index is used once,
        // except the shared logo listener.
        binding.primaryColorButton.setOnClickListener(new VorstandClickListener(this, 10));
        binding.secondaryColorButton.setOnClickListener(new VorstandClickListener(this, 11));
        binding.accentColorButton.setOnClickListener(new VorstandClickListener(this, 12));
        binding.mainBackgroundColorButton.setOnClickListener(new VorstandClickListener(this, 13));
        binding.cardBackgroundColorButton.setOnClickListener(new VorstandClickListener(this, 14));
        binding.textColorButton.setOnClickListener(new VorstandClickListener(this, 15));
        binding.timeTextColorButton.setOnClickListener(new VorstandClickListener(this, 16));
        binding.reservationTextColorButton.setOnClickListener(new VorstandClickListener(this, 17));
        binding.blockedTextColorButton.setOnClickListener(new VorstandClickListener(this, 9));
        binding.myReservationColorButton.setOnClickListener(new VorstandClickListener(this, 18));
        binding.otherReservationColorButton.setOnClickListener(new VorstandClickListener(this, 19));
        binding.trainingCardColorButton.setOnClickListener(new VorstandClickListener(this, 21));
        binding.savedCoachCardColorButton.setOnClickListener(new VorstandClickListener(this, 22));
        binding.blockedCardColorButton.setOnClickListener(new VorstandClickListener(this, 23));
        binding.redColorButton.setOnClickListener(new VorstandClickListener(this, 24));
        binding.blueColorButton.setOnClickListener(new VorstandClickListener(this, 25));
        binding.orangeColorButton.setOnClickListener(new VorstandClickListener(this, 26));

        binding.clubNameButton.setOnClickListener(new VorstandClickListener(this, 1));
        binding.infoFirstButton.setOnClickListener(new VorstandClickListener(this, 3));
        binding.infoSecondButton.setOnClickListener(new VorstandClickListener(this, 4));
        binding.infoThirdButton.setOnClickListener(new VorstandClickListener(this, 5));
        binding.gridBox1TitleButton.setOnClickListener(new VorstandClickListener(this, 6));
        binding.gridBox2TitleButton.setOnClickListener(new VorstandClickListener(this, 7));
        binding.gridBox3TitleButton.setOnClickListener(new VorstandClickListener(this, 8));

        binding.seasonSwitch.setOnCheckedChangeListener(new CheckedChangeListener(1, this));

        // The logout listener receives the same preferences object that was read above.
        binding.logoutButton.setOnClickListener(new PrefsClickListener(this, 2, prefs));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the fragment's references to the destroyed views. Any later
        // access to binding before the next onCreateView gets null.
        binding = null;
    }

    // ── Farb-Dialog ──────────────────────────────────────────────────────────

    public final void showColorDialog(String key, String title) {
        // With a null parent, the layout parameters of the root element are not applied. The
        // dialog builder hosts the view instead.
        View view = getLayoutInflater().inflate(2131427376, null, false);
        SeekBar blueSeekBar = requireChildView(view, 2131231295);
        SeekBar greenSeekBar = requireChildView(view, 2131231296);
        SeekBar redSeekBar = requireChildView(view, 2131231297);
        requireChildView(view, 2131231425);
        requireChildView(view, 2131231437);
        TextView hexText = requireChildView(view, 2131231442);
        requireChildView(view, 2131231457);
        View colorPreview = requireChildView(view, 2131231475);

        ColorDialogBinding dialogBinding = new ColorDialogBinding(
                (LinearLayout) view, blueSeekBar, greenSeekBar, redSeekBar, hexText, colorPreview);

        SharedPreferences sharedPreferences = requireActivity()
                .getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE);
        // Falls back to "#F57C00" when the key is absent. Traced below, that gives red 245, green
        // 124 and blue 0.
        String stored = sharedPreferences.getString(key, "#F57C00");
        String color = stored != null ? stored : "#F57C00";
        // Color.parseColor throws IllegalArgumentException for a malformed string. The exception
        // is swallowed, and the seek bars keep the progress they were inflated with.
        try {
            int parsedColor = Color.parseColor(color);
            redSeekBar.setProgress(Color.red(parsedColor));
            greenSeekBar.setProgress(Color.green(parsedColor));
            blueSeekBar.setProgress(Color.blue(parsedColor));
        } catch (Exception ignored) {}

        // The listener is attached only after the initial progress values are set, so those
        // setProgress calls do not trigger it. That is why updateColorPreview is called explicitly
        // afterwards.
        ColorSeekBarListener seekBarListener = new ColorSeekBarListener(dialogBinding);
        ((SeekBar) dialogBinding.redSeekBar).setOnSeekBarChangeListener(seekBarListener);
        ((SeekBar) dialogBinding.greenSeekBar).setOnSeekBarChangeListener(seekBarListener);
        ((SeekBar) dialogBinding.blueSeekBar).setOnSeekBarChangeListener(seekBarListener);
        updateColorPreview(dialogBinding);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(title);
        builder.setView((LinearLayout) dialogBinding.root);
        // Only the positive button receives the preferences and the key, together with the binding
        // whose seek bars hold the chosen colour.
        builder.setPositiveButton("Speichern", new ColorSaveListener(sharedPreferences, key, dialogBinding));
        builder.show();
    }

    // ── Hilfsfunktionen ──────────────────────────────────────────────────────

    // Sucht eine Pflicht-View im Layout, fehlt sie, gibt es eine NullPointerException
    private static <T extends View> T requireChildView(View root, int id) {
        // The cast to T is unchecked. A view of the wrong type is only detected as a
        // ClassCastException where the caller assigns the result.
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The resource name makes the exception message show which id is missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    /**
     * Padding is 24 dp on the left and right, 16 dp on top and none at the bottom. At density 2.0
     * that is 48, 32, 48 and 0 pixels.
     */
    public final LinearLayout wrapWithPadding(View view) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dpToPx(24), dpToPx(16), dpToPx(24), 0);
        layout.addView(view);
        return layout;
    }

    /**
     * The label is set only as a hint, so it disappears once the user types.
     */
    public final EditText createEditText(String label) {
        EditText e = new EditText(requireContext());
        e.setHint(label);
        e.setTextColor(Color.WHITE);
        e.setBackgroundResource(R.drawable.form_input);
        return e;
    }

    /**
     * The cast truncates toward zero. For example, 16 dp at density 1.33 gives 21.28, which
     * becomes 21 pixels.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public final VorstandViewModel getVorstandViewModel() {
        return (VorstandViewModel) viewModel.getValue();
    }

    /**
     * Needs only the dialog binding and no fragment state, so it can be called from anywhere that
     * holds the binding.
     */
    public static final void updateColorPreview(ColorDialogBinding dialogBinding) {
        int r = ((SeekBar) dialogBinding.redSeekBar).getProgress();
        int g = ((SeekBar) dialogBinding.greenSeekBar).getProgress();
        int b = ((SeekBar) dialogBinding.blueSeekBar).getProgress();

        // Each channel becomes two uppercase hex digits. For example, 245, 124 and 0 give
        // "#F57C00". Locale.US keeps the digits ASCII.
        String hex = String.format(Locale.US, "#%02X%02X%02X", r, g, b);

        ((View) dialogBinding.colorPreview).setBackgroundColor(Color.rgb(r, g, b));
        ((TextView) dialogBinding.hexText).setText(hex);
    }

    /**
     * The method is static, so the fragment is passed in explicitly: its monthNames label the
     * month picker and its listener gets the fragment.
     */
    public static final void setupDatePickers(
            VorstandFragment fragment,
            NumberPicker dayPicker,
            NumberPicker monthPicker
    ) {
        // The range 0 to 11 has exactly twelve values, one for each entry in monthNames.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(fragment.monthNames);

        // The day range stays 1 to 31 until the month listener or applyDateToPickers changes the
        // maximum.
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);

        monthPicker.setOnValueChangedListener(
                new MonthChangeListener(fragment, dayPicker)
        );
    }

    public static void applyDateToPickers(
            String date,
            NumberPicker dayPicker,
            NumberPicker monthPicker
    ) {
        // A null date leaves both pickers unchanged.
        if (date == null) return;
        try {
            // A limit of 0 means the string is split at every dot. Input "31.4" gives ["31", "4"],
            // and any parts after the second are ignored.
            List<String> parts = StringsKt.split(
                    date, new String[]{"."}, false, 0
            );

            // A missing part throws IndexOutOfBoundsException and a non-number throws
            // NumberFormatException. Both happen before any picker is touched, so on such input
            // neither picker changes.
            int day = Integer.parseInt(parts.get(0));
            int month = Integer.parseInt(parts.get(1)) - 1;

            // The one-based month becomes zero-based and is clamped. Month 13 gives 12, which is
            // clamped to 11, and month 0 gives -1, which is clamped to 0.
            monthPicker.setValue(RangesKt.coerceIn(month, 0, 11));

            // The month length comes from a Calendar set to the current year. So February allows
            // 29 days only when the current year is a leap year. The day is set to the 1st first,
            // so that today's 31st cannot roll a shorter month into the next one.
            int selectedMonth = monthPicker.getValue();
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, selectedMonth);

            int maxDays = c.getActualMaximum(
                    Calendar.DAY_OF_MONTH
            );

            dayPicker.setMaxValue(maxDays);

            // Pulls the current day down to the new maximum before the parsed day is applied.
            if (dayPicker.getValue() > maxDays) {
                dayPicker.setValue(maxDays);
            }

            // The parsed day is clamped to the new range. For "31.4", the month index is 3, April
            // has 30 days, and the day becomes 30.
            dayPicker.setValue(
                    RangesKt.coerceIn(
                            day, 1, dayPicker.getMaxValue()
                    )
            );
        } catch (Exception ignored) {}
    }
}
