package com.norbero.tennis

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/*
 * The tests' one fixture: state set up the way the app keeps it (TennisRepository's club data, the
 * "TennisAppPrefs" preferences), the activities a test launched, and the views and dialogs they show.
 */

val app: Context get() = ApplicationProvider.getApplicationContext()
val prefs: SharedPreferences get() = app.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
/** Fresh each time: a repository caches members. */
val repo get() = TennisRepository(app)

/** A signed-in user [id] of club "TC A" (CLUB-A, kept locally), as registration leaves it. */
fun signIn(role: String, id: String = "U1") {
    repo.saveClubToMasterList("TC A", "CLUB-A")
    prefs.edit().putString("user_id", id).putString("user_first_name", "Max").putString("user_last_name", "Muster")
        .putString("user_role", role).putBoolean("isAdmin", role == "VORSTAND" || role == "ENTWICKLER")
        .putString("user_club", "TC A").putString("club_code", "CLUB-A")
        // Home and registration set the night mode from this: kept as it is, it recreates no activity.
        .putBoolean("dark_mode_enabled", AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES).commit()
}

private val launched = mutableListOf<ActivityController<*>>()

/** Starts [cls] with [intent] (plus [extras]); [closeActivities] ends it after the test. */
fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls), extras: Intent.() -> Unit = {}): T =
    Robolectric.buildActivity(cls, intent.apply(extras)).setup().also { launched += it; idle() }.get()

/** Ends the activities a test launched, so that no later night-mode change recreates them. */
fun closeActivities() { launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }; launched.clear() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** This view and every view under it, in order (dialogs build their fields without ids). */
fun View.tree(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()
inline fun <reified T : View> View.first(): T? = tree().filterIsInstance<T>().firstOrNull()
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }

fun toast(): String? = ShadowToast.getTextOfLatestToast()
fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
fun dialogFields() = dialog().window!!.decorView.tree().filterIsInstance<EditText>()
fun press(which: Int) { dialog().getButton(which).performClick(); Server.waitMs(0) }
/** Types [inputs] into the dialog's fields, in order, and presses its positive button. */
fun confirm(vararg inputs: String) {
    val fields = dialogFields()
    inputs.forEachIndexed { i, text -> fields[i].setText(text) }
    press(DialogInterface.BUTTON_POSITIVE)
}
fun choose(label: String) {
    val list = dialog().listView
    list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }, 0L)
    Server.waitMs(0)
}
