package com.norbero.tennis

import com.norbero.tennis.network.BookingNetwork
import com.norbero.tennis.network.ClubNetwork
import com.norbero.tennis.network.DrinkNetwork
import com.norbero.tennis.network.RetrofitClient
import com.norbero.tennis.network.UserNetwork
import com.norbero.tennis.stubs.ApiStub
import kotlinx.coroutines.runBlocking
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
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
        do { idle(); Thread.sleep(5) } while (System.currentTimeMillis() < end)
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
