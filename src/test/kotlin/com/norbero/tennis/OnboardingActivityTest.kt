package com.norbero.tennis

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)

    /** Starts the activity that the manifest names as launcher, the way the home screen does. */
    private fun launch(): Activity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun findEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEditText(v.getChildAt(it)) }
        else -> null
    }

    private fun enterDevPassword(activity: Activity, password: String) {
        activity.findViewById<View>(R.id.btnSecretDevTrigger).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEditText(dialog.window!!.decorView)!!.setText(password)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun roleButtonsOpenRegistrationWithTheirRole() {
        val activity = launch()
        assertTrue(activity is OnboardingActivity)
        assertTrue(prefs.getString("user_id", null)!!.isNotBlank())
        for ((button, role) in listOf(R.id.btnRoleGuest to "GAST", R.id.btnRoleMember to "MITGLIED", R.id.btnRoleAccompanied to "VORSTAND")) {
            activity.findViewById<Button>(button).performClick()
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
        assertTrue(activity.isFinishing)
    }

    @Test
    fun developerPasswordGivesDeveloperRoleAndWrongOneIsRefused() {
        val activity = launch()
        enterDevPassword(activity, "1234")
        assertEquals("Falsches Passwort", ShadowToast.getTextOfLatestToast())
        assertEquals(null, prefs.getString("user_role", null))

        enterDevPassword(activity, "0815")
        assertEquals("ENTWICKLER", prefs.getString("user_role", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
