/*
 * Returns a lazy-list item lambda whose branch is fixed by kind when it is built, while the index
 * picks the element from items on each call. Each branch casts the element to the type its row
 * needs, so items must hold only that type for the chosen kind, or the cast throws.
 */
package app.ui.screens

import accountitem.AccountItem
import accountitem.AccountItemRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.content.DradeLixVs2
import app.compose.content.DradeLixVs2Ui
import app.filter.ui.Suggestion
import app.filter.ui.SuggestionItem
import group.header.GroupHeaderItem
import app.inbox.ui.GroupHeader
import app.template.TemplateItem
import app.template.ui.TemplateCard
import app.ui.model.HasId

/**
 * Lazy list item content; [kind] selects the row type (0: story, 1: template, 2: suggestion,
 * otherwise a group header or an account entry).
 */
fun itemRow(
    items: List<Any?>,
    onClick: (Any?) -> Unit,
    kind: Int
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        0 -> {
            val item = items[index] as DradeLixVs2Ui
            // The callback is remembered per onClick and index, so recomposition reuses it unless
            // either changes.
            DradeLixVs2(
                Modifier.padding(4.dp),
                item,
                remember(onClick, index) { IndexedCallback(onClick, index) }
            )
        }

        1 -> {
            val item = items[index] as TemplateItem
            // Wraps onClick to pass this item, keyed on the item so a different item gets a new
            // lambda.
            TemplateCard(item, remember(onClick, item) { { onClick(item) } })
        }

        2 -> {
            val item = items[index] as Suggestion
            SuggestionItem(item, remember(onClick, item) { { onClick(item) } })
        }

        else -> {
            val item = items[index] as HasId
            // Elements that are neither group headers nor account items render nothing.
            if (item is GroupHeaderItem) {
                GroupHeader(Modifier.padding(vertical = 8.dp), item)
            } else if (item is AccountItem) {
                // Here onClick is passed through unwrapped.
                AccountItemRow(null, item, onClick)
            }
        }
    }
}
