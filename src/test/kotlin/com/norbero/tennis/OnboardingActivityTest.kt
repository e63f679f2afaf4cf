/*
 * Tests the first screen the app opens from the launcher. Role buttons lead to registration with
 * the chosen role, and a stored role skips straight to Home. A hidden button asks for a developer
 * password that grants the developer role. The launch helper resolves the launcher activity from
 * the manifest, so the test also proves which activity that is.
 */
package com.norbero.tennis

import android.app.Activity
import android.view.View
import android.widget.Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @After fun end() = closeActivities()

    /** Starts the activity that the manifest names as launcher, the way the home screen does. */
    private fun launch(): Activity {
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and !! fails
        // the test there.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The launcher intent is passed on so the activity receives it as it would from the home
        // screen.
        return launch(cls, intent)
    }

    private fun enterDevPassword(activity: Activity, password: String) {
        activity.findViewById<View>(R.id.btnSecretDevTrigger).performClick()
        confirm(password)
    }

    @Test
    fun roleButtonsOpenRegistrationWithTheirRole() {
        val activity = launch()
        assertTrue(activity is OnboardingActivity)
        // A non-blank user id is stored on the first start, before any role is chosen.
        assertTrue(prefs.getString("user_id", null)!!.isNotBlank())
        // The accompanied button leads to the VORSTAND role.
        for ((button, role) in listOf(R.id.btnRoleGuest to "GAST", R.id.btnRoleMember to "MITGLIED", R.id.btnRoleAccompanied to "VORSTAND")) {
            activity.findViewById<Button>(button).performClick()
            // Each pass consumes its own intent, so every button is checked against the activity
            // it started.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
            assertEquals(role, next.getStringExtra("selected_role"))
        }
    }

    @Test
    fun storedRoleGoesStraightToHome() {
        prefs.edit().putString("user_role", "MITGLIED").commit()
        val activity = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The onboarding screen closes itself after handing over to Home.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun developerPasswordGivesDeveloperRoleAndWrongOneIsRefused() {
        val activity = launch()
        enterDevPassword(activity, "1234")
        assertEquals("Falsches Passwort", toast())
        assertEquals(null, prefs.getString("user_role", null))

        // The same activity takes the second attempt after the refused one.
        enterDevPassword(activity, "0815")
        assertEquals("ENTWICKLER", prefs.getString("user_role", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
