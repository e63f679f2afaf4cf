package com.norbero.tennis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.norbero.tennis.network.BookingNetwork
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.DrinkNetwork
import com.norbero.tennis.network.RetrofitClient
import com.norbero.tennis.network.UserNetwork
import com.norbero.tennis.stubs.ApiStub
import kotlinx.coroutines.runBlocking
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.net.URI

/** Gives the test run one free 127.0.0.1 port before any test, so RetrofitClient (built once) never names the code's host. */
class ApiUrlListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty("tennis.api.url") == null)
            System.setProperty("tennis.api.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
    }
}

/** The api.php stand-in (stubs/) on that port: up, down, and emptied between tests. */
object Server {
    private var stub: ApiStub? = null

    fun up(): ApiStub = stub ?: ApiStub.start(URI(System.getProperty("tennis.api.url")).port).also { stub = it }

    fun down() { stub?.stop(); stub = null }

    /** Lets the last test's background sends end, then starts empty. */
    fun reset(): ApiStub {
        val s = up()
        var n = -1
        while (n != s.log.size) { n = s.log.size; waitMs(300) }
        s.clear()
        return s
    }

    /** Runs the main looper (coroutines of the activities) until [cond] holds, 10 s at most. */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond()) { check(System.currentTimeMillis() < end) { "timed out: $what; requests: ${stub?.log}" }; waitMs(10) }
    }

    fun waitMs(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } while (System.currentTimeMillis() < end)
    }
}

/** Records put on the stand-in through the app's own API calls. */
fun seed(vararg records: Any) = runBlocking {
    val api = RetrofitClient.instance
    records.forEach {
        when (it) {
            is ClubNetwork -> api.sendClub("club", it); is UserNetwork -> api.sendUser("user", it)
            is BookingNetwork -> api.sendBooking("booking", it); else -> api.sendDrink("drink", it as DrinkNetwork)
        }
    }
}

/** A signed-in user of club "TC A" (CLUB-A, kept locally), as registration leaves it. */
fun signIn(role: String, id: String = "U1", admin: Boolean = false) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    TennisRepository(context).saveClubToMasterList("TC A", "CLUB-A")
    context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE).edit().putString("user_id", id).putString("user_first_name", "Max")
        .putString("user_last_name", "Muster").putBoolean("dark_mode_enabled", AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES).putString("user_role", role).putString("user_club", "TC A").putString("club_code", "CLUB-A")
        .putBoolean("isAdmin", admin).commit()
}

private val launched = mutableListOf<ActivityController<*>>()

fun <T : Activity> launch(cls: Class<T>, setup: Intent.() -> Unit = {}): T =
    Robolectric.buildActivity(cls, Intent(ApplicationProvider.getApplicationContext(), cls).apply(setup)).setup().also { launched += it }.get()

/** Ends the activities a test launched, so that no later night-mode change recreates them. */
fun closeActivities() { launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }; launched.clear() }

fun toast(): String? = ShadowToast.getTextOfLatestToast()
fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
fun press(which: Int) { dialog().getButton(which).performClick(); Server.waitMs(0) }
fun choose(label: String) {
    val list = dialog().listView
    list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }, 0L)
    Server.waitMs(0)
}
fun editTexts(v: View): List<EditText> =
    if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) } else emptyList()
fun dialogFields() = editTexts(dialog().window!!.decorView)
