package com.norbero.tennis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * State set up the way the app keeps it (TennisRepository's club data, the "TennisAppPrefs"
 * preferences), and the activities a test launched, destroyed again by [destroyAll].
 */
class AppFixture {
    val context: Context = ApplicationProvider.getApplicationContext()
    val prefs get() = context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
    val repo get() = TennisRepository(context)
    private val controllers = mutableListOf<ActivityController<*>>()

    /** The club [code] in the local data, and its user "Anna" signed in with [role]. */
    fun signIn(role: String, code: String = "CLUB-T", name: String = "TC Test") {
        repo.saveClubToMasterList(name, code)
        prefs.edit().putString("user_role", role).putString("user_id", "u-anna").putString("user_first_name", "Anna")
            .putString("club_code", code).putString("user_club", name)
            .putBoolean("isAdmin", role == "VORSTAND" || role == "ENTWICKLER")
            // Home and registration set the night mode from this; a change would recreate the
            // activities that earlier tests left behind.
            .putBoolean("dark_mode_enabled", AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
            .commit()
    }

    fun <T : Activity> launch(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
        val controller = Robolectric.buildActivity(cls, Intent(context, cls).apply(extras)).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun destroyAll() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        controllers.clear()
    }
}

/** The first view of type [T] in this view's tree (dialogs build their fields without ids). */
inline fun <reified T : View> View.first(): T? = firstOf(T::class.java)

fun <T : View> View.firstOf(cls: Class<T>): T? = when {
    cls.isInstance(this) -> cls.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstOf(cls) }
    else -> null
}
