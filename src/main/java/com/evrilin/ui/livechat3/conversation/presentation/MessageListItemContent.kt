/*
 * Renders one row of a live-chat conversation list by choosing a composable from the runtime type
 * of the row's state object. MessageListItemContent is built with the list state, the highlight
 * request and the shared resources (callbacks, context, map snapshot cache). It exposes a single
 * composable entry point called per index. That entry point first works out a modifier, scaling
 * the row when it is the message currently being highlighted. It then dispatches on the row type,
 * passing that modifier and type-specific padding, colours or strings to the item composable.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.content.Context
import android.util.LruCache
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.evrilin.common.presentation.paging.action.PagingActionItem
import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.common.presentation.paging2.progress.PagingProgressItemVs
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.progressitem.ProgressItem
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`.InAudioMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`.InAudioMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.out.OutAudioMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.out.OutAudioMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.card.OutCardMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.card.OutCardMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.cards.OutCardsMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.cards.OutCardsMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.LiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.date.DateItem
import com.evrilin.ui.livechat3.conversation.presentation.items.date.DateItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`.InFileMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`.InFileMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.out.OutFileMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.file.out.OutFileMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`.InImageMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`.InImageMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.out.OutImageMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.image.out.OutImageMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.infobanner.InfoBannerItem
import com.evrilin.ui.livechat3.conversation.presentation.items.infobanner.InfoBannerItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`.InLocationMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`.InLocationMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.out.OutLocationMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.location.out.OutLocationMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.notes.NoteItem
import com.evrilin.ui.livechat3.conversation.presentation.items.notes.NoteItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`.InDalleDor
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`.InDalleDorVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.out.OutDalleDor
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.out.OutDalleDorVs
import com.evrilin.ui.livechat3.conversation.presentation.items.system.SystemMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.system.SystemMessageItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.template.OutTemplateMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.template.OutTemplateMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`.InTextItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`.InTextMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutTextItemVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutTextMessageItem
import com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`.InVideoMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`.InVideoMessageVs

/**
 * Holds everything one conversation row needs, so a lazy list can render any index through one
 * object instead of threading these values separately. lastMessageHighlightValueIndex is the only
 * mutable holder here: the highlight branch below runs only while it differs from
 * messageHighlightValueIndex, so writing the current index into it switches the scaling off for
 * that highlight.
 */
internal class MessageListItemContent(
    private val content: MessageListDataState,
    private val messageHighlightValueIndex: Int,
    private val lastMessageHighlightValueIndex: MutableState<Int?>,
    private val messageHighlightValue: MessageHighlightVs?,
    private val modifier: Modifier,
    private val itemScaleAnimation: Animatable<Float, AnimationVector1D>,
    private val callbacks: MessageListCallbacks,
    private val context: Context,
    private val snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    private val onMessageHighlighted: () -> Unit
) {
    /**
     * Declared as an operator extension on LazyItemScope, so it can only be called with a
     * LazyItemScope receiver, that is from inside a lazy list item block; index must be a valid
     * position in content.messages.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The row state is looked up fresh on each composition, so a changed content.messages list
        // is reflected at once for the same index.
        val item = content.messages[index]
        // Read through the State, so a later write to lastMessageHighlightValueIndex recomposes
        // this row and can switch the highlight off.
        val lastIndex = lastMessageHighlightValueIndex.value
        // A message that has not been highlighted yet is scaled from the side it is shown on
        val itemModifier = if ((lastIndex == null || messageHighlightValueIndex != lastIndex) && messageHighlightValue != null) {
            // Only the row whose messageId equals the highlighted messageId is scaled; every other
            // row, including non-message rows such as dates, falls through to the plain modifier.
            // Example: highlight messageId "m7", highlight index 12, last index 3 gives scaling
            // only on the row holding "m7".
            if (item is LiveChatMessageVs && item.messageId == messageHighlightValue.messageId) {
                // Keyed on messageHighlightValueIndex, so a new highlight index restarts the
                // effect. If the row stops matching the condition above, the effect leaves
                // composition and its coroutine is cancelled.
                LaunchedEffect(messageHighlightValueIndex) {
                    // Receives the shared animation, the last-highlight state, the current index
                    // and the completion callback, and so decides when the scale changes and when
                    // the highlight is marked as handled.
                    animateMessageHighlight(
                        itemScaleAnimation = itemScaleAnimation,
                        lastMessageHighlightValueIndex = lastMessageHighlightValueIndex,
                        messageHighlightValueIndex = messageHighlightValueIndex,
                        onMessageHighlighted = onMessageHighlighted
                    )
                }

                // Sets the pivot of the scale by message direction; rows that are neither incoming
                // nor outgoing messages scale around their centre.
                val transformOrigin = when (item) {
                    is InLiveChatMessageVs -> TransformOriginStart
                    is OutLiveChatMessageVs -> TransformOriginEnd
                    else -> TransformOrigin.Center
                }

                // itemScaleAnimation.value is read here during composition, so the row recomposes
                // as the animation advances. Any padding added later in the when branches sits
                // inside this layer and is scaled with the bubble.
                modifier.graphicsLayer(
                    scaleX = itemScaleAnimation.value,
                    scaleY = itemScaleAnimation.value,
                    transformOrigin = transformOrigin
                )
            } else {
                // The highlight is pending, but for a different message, so this row is left
                // unscaled.
                modifier
            }
        } else {
            // Reached when there is no highlight request, or when lastMessageHighlightValueIndex
            // already equals messageHighlightValueIndex. For example, highlight index 5 with last
            // index 5 means the highlight has already been shown, so nothing is scaled.
            modifier
        }

        // Branches are tested in order and the first matching type wins. A row whose type matches
        // no branch emits nothing. Incoming items get 16 dp horizontal padding and outgoing items
        // 8 dp, both with 4 dp vertical. The paging action, info banner, date, progress and system
        // rows never receive itemModifier, so they get neither the caller's modifier nor the
        // highlight scale. Story, audio and video rows take itemModifier without added padding.
        // Nullable title and action text in the banner stay null through let, while the message
        // string is always resolved.
        when (item) {
            is OutCardsMessageVs -> OutCardsMessageItem(
                modifier = itemModifier.padding(vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is OutCardMessageVs -> OutCardMessageItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is PagingActionVs2 -> PagingActionItem(
                text = getString(item.action, context),
                onClick = PagingActionClick(callbacks, item)
            )

            is InImageMessageVs -> InImageMessageItem(
                modifier = itemModifier.padding(horizontal = 16.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is OutImageMessageVs -> OutImageMessageItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is InTextItemVs -> InTextMessageItem(
                modifier = itemModifier.padding(horizontal = 16.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is OutTextItemVs -> OutTextMessageItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is InfoBannerItemVs -> InfoBannerItem(
                key = item.key,
                icon = item.icon,
                title = item.title?.let { getString(it, context) },
                message = getString(item.message, context),
                actionText = item.actionText?.let { getString(it, context) },
                actionIcon = item.actionIcon,
                senderIcon = item.senderIcon,
                callbacks = callbacks,
                colorScheme = if (item.isWarning) {
                    // isWarning set selects the yellow banner palette.
                    InfoBannerDefaults.Palette.Yellow()
                } else {
                    // Any banner that is not a warning uses the blue palette.
                    InfoBannerDefaults.Palette.Blue()
                }
            )

            is DateItemVs -> DateItem(
                text = getString(item.text, context)
            )

            is PagingProgressItemVs -> ProgressItem()

            is SystemMessageItemVs -> SystemMessage(
                state = item,
                callbacks = callbacks
            )
            is InDalleDorVs -> InDalleDor(
                modifier = itemModifier,
                state = item,
                callbacks = callbacks
            )
            is OutDalleDorVs -> OutDalleDor(
                modifier = itemModifier,
                state = item,
                callbacks = callbacks
            )
            is InAudioMessageVs -> InAudioMessage(
                modifier = itemModifier,
                state = item,
                callbacks = callbacks
            )
            is InVideoMessageVs -> InVideoMessage(
                modifier = itemModifier,
                vs = item,
                callbacks = callbacks
            )
            is OutAudioMessageVs -> OutAudioMessage(
                modifier = itemModifier,
                state = item,
                backgroundColor = LiveChatTheme.colors.outgoingMessage.background,
                actionButtonColor = LightColors.neutral,
                textColor = LiveChatTheme.colors.outgoingMessage.text,
                callbacks = callbacks
            )
            is NoteItemVs -> NoteItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is OutTemplateMessageVs -> OutTemplateMessageItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is InFileMessageVs -> InFileMessageItem(
                modifier = itemModifier.padding(horizontal = 16.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is InLocationMessageVs -> InLocationMessageItem(
                modifier = itemModifier.padding(horizontal = 16.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks,
                snapshotCache = snapshotCache,
            )

            is OutFileMessageVs -> OutFileMessageItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks
            )

            is OutLocationMessageVs -> OutLocationMessageItem(
                modifier = itemModifier.padding(horizontal = 8.dp, vertical = 4.dp),
                state = item,
                callbacks = callbacks,
                snapshotCache = snapshotCache,
            )
        }
    }
}
