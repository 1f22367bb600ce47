/*
 * Supplies the item content lambda for a lazy list of either template cards or inbox items, chosen
 * once by kind at construction. Each index is read from the items list and cast to the type that
 * kind implies. The item then goes to a row composable with a 16 dp horizontal inset and a click
 * callback that forwards it to the SegmentHandler.
 */
package app.templates

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.automation.segment.SegmentHandler
import app.connection.ComposeSupport
import trigger.InboxItem
import app.ui.card.TemplateListItem
import app.util.TrackedArrayList

internal class TemplateListContent(
    private val kind: Int,
    private val items: TrackedArrayList<*>,
    private val handler: SegmentHandler
) {
    // Lazy list row content: kind 0 shows template cards, any other kind shows inbox items.
    val content: @Composable LazyItemScope.(Int) -> Unit = { i ->
        if (this@TemplateListContent.kind == 0) {
            // kind 0 requires every item to be a TemplateObraVio; any other element throws
            // ClassCastException here.
            val card = items.get(i) as TemplateObraVio
            TemplateCardBox(
                Modifier.padding(horizontal = 16.dp),
                card,
                { handler.onTemplateClick(card) }
            )
        } else {
            // A non-zero kind requires InboxItem elements. Any other element throws
            // ClassCastException here.
            val inboxItem = items.get(i) as InboxItem
            val rowModifier = Modifier.padding(horizontal = 16.dp)
            val channel = inboxItem.channelId
            // A null channelId selects the no-argument listOfItems overload, so an item without a
            // channel still renders a row.
            val listOfItems = if (channel != null) {
                ComposeSupport.listOfItems(channel)
            } else {
                ComposeSupport.listOfItems()
            }

            TemplateListItem(
                rowModifier,
                inboxItem.icon.resId,
                inboxItem.title,
                inboxItem.description,
                listOfItems,
                { handler.onInboxItemClick(inboxItem) },
                { InboxItemTrailing(inboxItem) }
            )
        }
    }
}
