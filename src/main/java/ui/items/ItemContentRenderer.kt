/*
 * Draws one lazy-list row, choosing by the integer kind how to cast the shared items, extra and
 * payload values and which composable to call. The three untyped values mean different things for
 * each kind, so the caller must pair each kind with matching types or the casts fail at run time
 * with ClassCastException. invoke is called once per row inside a LazyItemScope, and index must
 * lie within items.
 */
package ui.items

import androidx.compose.runtime.State
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.automation.card.AutomationCardItem
import app.automation.card.AutomationCards
import automation.channelcard.ChannelCardActions
import automation.channelcard.ChannelHolder
import app.automation.reply.DefaultReplyCard
import app.compose.util.ComposeHelpers
import app.connect.facebook.ConnectFacebookScreens
import app.connect.facebook.ConnectFacebookView
import app.connect.facebook.Connection
import app.connect.facebook.Connections
import app.conversation.thread.ChatScreens
import app.ui.loading.TimedState
import app.livechat.conversation.LiveChatComposables
import app.media.ui.IgPostMedia
import app.ui.callbacks.ActionRequest
import app.ui.model.HasId
import app.ui.theme.LocalAppColors
import app.ui.widget.TextSize
import app.util6.AppHelpers

/**
 * kind is fixed at construction, so one renderer serves a single list whose items all share one
 * type.
 */
internal class ItemContentRenderer(
    private val kind: Int,
    private val items: List<Any>,
    private val extra: Any,
    private val payload: Any
) {
    /**
     * Kinds 0 to 4 each have their own branch; every other kind falls to the last branch, which
     * needs HasId items.
     */
    @Composable
    operator fun invoke(sc: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as AutomationCardItem
                val layout = extra as CardLayout
                // The when must cover every CardLayout value, so a new layout needs a branch here.
                val frac = when (layout) {
                    CardLayout.Collection -> sc.d()
                    CardLayout.Carousel -> sc.c(0.9f)
                }
                val m = sc.a(frac)
                AutomationCards.showCardItem(m, item, payload as ComposableUtils)
            }
            1 -> {
                val item = items[index] as IgPostMedia
                val onClick = payload as (IgPostMedia) -> Unit
                // extra holds the selected id as a String; with extra "a", only the item whose id
                // is "a" gets the highlight colour and the rest get the muted one.
                val isSelected = extra as String == item.id
                val m = Modifier.padding(end = 4.dp)

                val color =
                    if (isSelected)
                        LocalAppColors.current.highlight
                    else
                        LocalAppColors.current.muted

                // Keyed on onClick and item, the wrapped lambda stays the same across
                // recompositions until either changes.
                val l2 = remember(onClick, item) {
                    { onClick(item) }
                }
                AppHelpers.Chip(
                    m,
                    TextSize.Large,
                    item.mediaUrl,
                    item.mediaType.iconRes,
                    color,
                    l2
                )
            }
            2 -> {
                // extra is cast to a callback with no arguments and payload to an observer that
                // takes one value.
                val item = items[index] as ActionRequest
                val observer = payload as (Any) -> Unit
                ComposeHelpers.RequestItem(
                    null,
                    item,
                    extra as () -> Unit,
                    observer,
                )
            }
            3 -> {
                val item = items[index] as Connection
                val m = Modifier.fillMaxWidth()
                val m2 = m.padding(horizontal = 16.dp)
                // The third argument below is the negation of isConnecting, so it is false while a
                // connection is under way.
                val e = extra as Connections
                ConnectFacebookScreens.ConnectionItem(
                    m2,
                    item,
                    e.isConnecting.not(),
                    payload as ConnectFacebookView
                )
            }
            4 -> {
                val item = items[index] as ChannelHolder
                // Here extra is a Modifier handed to sc.a, not a layout choice.
                DefaultReplyCard(
                    sc.a(extra as Modifier),
                    item,
                    payload as ChannelCardActions
                )
            }
            else -> {
                val item = items[index] as HasId
                // extra is cast to a TimedState callback before the item type is checked, but only
                // TimedState items call it.
                val onClick = extra as (TimedState) -> Unit
                // Only TimedState items get a click modifier, with indication null so no press
                // feedback shows; other items get the plain Modifier and take no clicks.
                val l2 = when (item) {
                    is TimedState -> {
                        // A remembered interaction source keeps the same instance across
                        // recompositions.
                        val yd = remember { MutableInteractionSource() }
                        val onItemClick = remember(onClick, item) {
                            { onClick(item) }
                        }
                        Modifier.clickable(interactionSource = yd, indication = null, onClick = onItemClick)
                    }
                    else -> Modifier
                }
                // The row is drawn first and the overlay second, so the overlay lies on top and
                // takes the clicks.
                Box {
                    LiveChatComposables.ConversationRow(Modifier, item, ChatScreens.Standard, payload as State<Any?>, false)
                    // Click area laid over the whole item
                    Box(l2.matchParentSize())
                }
            }
        }
    }
}
