/*
 * Draws a rounded bar of tabs that each open an activity. It reads the stored user role from
 * private preferences to decide whether the Vorstand tab appears. It then highlights the tab whose
 * activity class equals the class of the current context. Tapping any other tab starts that tab's
 * activity; the Home tab also clears the activities stacked above MainActivity.
 */
package com.norbero.tennis

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Nothing is remembered between recompositions, so the role and the selection are read again on
 * each recomposition.
 */
@Composable
fun TennisAppNavigationBar() {
    val context = LocalContext.current
    // If the context is not one of the listed activities, for example a wrapper, indexOfFirst
    // below finds no match and returns -1. Then no tab is highlighted and every tab navigates.
    val currentActivityClass = context.javaClass
    val prefs = context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE)
    // A missing key, and a null stored value, both fall back to GAST, which hides the Vorstand
    // tab.
    val userRole = prefs.getString("user_role", "GAST") ?: "GAST"

    // Navigationspunkte definieren: Name, Drawable, Ziel-Activity
    val allItems = listOf(
        Triple("Platzbelegung", R.drawable.tennis, PlatzbelegungActivity::class.java),
        Triple("Getränke", R.drawable.water_bottle, GetraenkeActivity::class.java),
        Triple("Home", R.drawable.home, MainActivity::class.java),
        Triple("Posteingang", R.drawable.mail, InboxActivity::class.java),
        Triple("Vorstand", R.drawable.crown, VorstandActivity::class.java)

    )

    // Vorstand-Tab nur für Vorstand und Entwickler anzeigen
    val items = allItems.filter { (name, _, _) ->
        if (name == "Vorstand") userRole == "VORSTAND" || userRole == "ENTWICKLER"
        else true
    }

    // Bestimmen, welcher Index aktuell ausgewählt ist
    val selectedIndex = items.indexOfFirst { it.third == currentActivityClass }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .height(64.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFFFAFFFFFF))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the Vorstand tab hidden there are four items, so Home keeps index 2 and a user
            // on MainActivity gets selectedIndex 2.
            items.forEachIndexed { index, (name, iconRes, targetClass) ->
                val isSelected = index == selectedIndex
                val color = if (isSelected) Color(0xFFFFA726) else Color(0xFF424242)

                // weight(1f) gives every tab an equal share of the row, whether four or five tabs
                // are shown.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // Tapping the already selected tab does nothing, so the current
                            // activity is not started again on top of itself.
                            if (!isSelected) {
                                val intent = Intent(context, targetClass)
                                // Only Home gets CLEAR_TOP. Every other target is started without
                                // flags, so a new instance is pushed onto the back stack.
                                if (targetClass == MainActivity::class.java) {
                                    // FLAG_ACTIVITY_CLEAR_TOP: Alle Activities über MainActivity entfernen
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                }
                                context.startActivity(intent)
                            }
                        }
                        .padding(vertical = 2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = name,
                        modifier = Modifier.size(26.dp),
                        tint = color
                    )
                    Spacer(modifier = Modifier.height(1.dp))
                    // One line at 8sp keeps each label to a single row under its icon inside the
                    // 64dp bar.
                    Text(
                        text = name,
                        color = color,
                        fontSize = 8.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
