/*
 * Tests the Compose navigation bar hosted in a `ComposeView` on the drinks screen. It checks which
 * tabs each role sees, which tab is drawn highlighted, and which activity a tap starts. Tabs are
 * read from content descriptions in the semantics tree. The highlight is counted in pixels of a
 * bitmap rendered from the view, which needs native graphics mode.
 */
package com.norbero.tennis

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TennisAppNavigationBarTest {
    /**
     * An empty rule launches no activity; each test launches its own and still uses the rule to
     * find nodes and wait for idle.
     */
    @get:Rule val compose = createEmptyComposeRule()
    @After fun end() = closeActivities()

    /** The bar in a ComposeView on the drinks screen, for a user with [role]. */
    private fun barOnDrinks(role: String): Pair<GetraenkeActivity, ComposeView> {
        signIn(role)
        val activity = launch(GetraenkeActivity::class.java)
        // Replaces the activity's content with just the bar, so every node found belongs to it.
        val view = ComposeView(activity).apply { setContent { TennisAppNavigationBar() } }
        activity.setContentView(view)
        compose.waitForIdle()
        return activity to view
    }

    /**
     * `single()` expects exactly one description per node; the list follows node order in the
     * tree, which the tests assert.
     */
    private fun tabs() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription))
        .fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.single() }

    /** Pixels of the highlight colour inside the tab labelled [name]. */
    private fun highlighted(view: ComposeView, name: String): Int {
        // Renders the view into a bitmap; `boundsInRoot` coordinates match the bitmap because the
        // view is the composition root.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val r = compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot
        var n = 0
        for (x in r.left.toInt() until r.right.toInt()) for (y in r.top.toInt() until r.bottom.toInt()) {
            // Counts only exact ARGB matches, with no tolerance for blended edge pixels.
            if (bitmap.getPixel(x, y) == 0xFFFFA726.toInt()) n++
        }
        return n
    }

    @Test
    fun tabsFollowTheRoleAndTheCurrentScreenIsHighlighted() {
        val (_, view) = barOnDrinks("GAST")
        assertEquals(listOf("Platzbelegung", "Getränke", "Home", "Posteingang"), tabs())
        assertTrue(highlighted(view, "Getränke") > 0)
        // The tab name is the failure message, pointing at whichever tab was wrongly highlighted.
        for (other in listOf("Platzbelegung", "Home", "Posteingang")) assertTrue(other, highlighted(view, other) == 0)

        prefs.edit().putString("user_role", "VORSTAND").commit()
        // The content is set again after the role change; the tab list then expects a fifth tab,
        // Vorstand.
        view.setContent { TennisAppNavigationBar() }
        compose.waitForIdle()
        assertEquals(listOf("Platzbelegung", "Getränke", "Home", "Posteingang", "Vorstand"), tabs())
    }

    @Test
    fun aTapOpensItsScreenHomeClearingTheStackAndTheCurrentTabStays() {
        val (activity, _) = barOnDrinks("MITGLIED")
        compose.onNodeWithText("Home").performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The flags must equal `FLAG_ACTIVITY_CLEAR_TOP` exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)

        compose.onNodeWithText("Posteingang").performClick()
        val inbox = shadowOf(activity).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, inbox.component!!.className)
        // Other tabs start their screen without clearing the stack.
        assertEquals(0, inbox.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        compose.onNodeWithText("Getränke").performClick()
        // Tapping the tab of the current screen starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
