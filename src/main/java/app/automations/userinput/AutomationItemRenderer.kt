/*
 * Draws one lazy list row: the case index picks folder or card content, and the item at the given
 * position is cast to match. Both branches apply full width, 16 dp horizontal padding and item
 * animation, and pass on the shared callbacks.
 */
package app.automations.userinput

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.automation.folder.AutomationFolderVs
import app.automation.card.AutomationCard
import app.automation.card.AutomationCardItem
import app.util7.AutomationFolderItem

/**
 * Lazy list item content; [caseIndex] 0 renders folders, any other value renders automation cards.
 */
class AutomationItemRenderer(private val items: List<*>, private val callbacks: AutomationsCallbacks, private val caseIndex: Int) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (caseIndex) {
            0 -> {
                // An element of the wrong type throws ClassCastException here, so the list passed
                // in must match the case index. The card branch below has the same rule.
                val folder = items[index] as AutomationFolderVs
                AutomationFolderItem(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).animateItem(),
                    folder,
                    callbacks
                )
            }
            else -> {
                val card = items[index] as AutomationCardItem
                AutomationCard(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).animateItem(),
                    card,
                    callbacks
                )
            }
        }
    }
}
