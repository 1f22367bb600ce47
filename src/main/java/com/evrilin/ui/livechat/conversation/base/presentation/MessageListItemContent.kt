/*
 * Builds the per-index item lambda for the lazy message list: it takes the message at that index
 * and renders it through Message with the callbacks, location snapshot cache and snippet flag.
 * When a highlight request's index differs from the last one handled and the item's messageId
 * matches, a launched effect pulses the shared Animatable up and back. It then stores the index
 * and calls onMessageHighlighted. That stored index in lastMessageHighlightValueIndex is what
 * stops the pulse from running again.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.util.LruCache
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import com.google.android.gms.maps.model.LatLng
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.LiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs
import kotlinx.coroutines.delay

/**
 * Item content for the message list; scales the highlighted message once.
 */
internal fun MessageListItemContent(
    content: MessageListDataState,
    messageHighlightValueIndex: Int,
    lastMessageHighlightValueIndex: MutableState<Int?>,
    messageHighlightValue: MessageHighlightVs?,
    itemScaleAnimation: Animatable<Float, AnimationVector1D>,
    onMessageHighlighted: () -> Unit,
    modifier: Modifier,
    callbacks: MessageListCallbacks,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val item = content.messages[index]
        
        // Apply animation if this is the highlighted message
        val highlightedItemModifier = if (messageHighlightValueIndex != lastMessageHighlightValueIndex.value && messageHighlightValue != null) {
            // Only LiveChatMessageVs items have a messageId to compare, so any other item type is
            // never highlighted.
            val isCurrentMessage = when (item) {
                is LiveChatMessageVs -> item.messageId == messageHighlightValue.messageId
                else -> false
            }
            
            if (isCurrentMessage) {
                // Short pause before the highlight starts
                LaunchedEffect(messageHighlightValueIndex) {
                    // The effect is keyed on the request index, so recomposing with the same index
                    // does not restart it; a full run takes 150 + 300 + 300 + 300 = 1050 ms.
                    delay(150)
                    itemScaleAnimation.animateTo(
                        targetValue = 1.07f,
                        animationSpec = tween(300, easing = EaseInOutCubicEasing)
                    )
                    delay(300)
                    itemScaleAnimation.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(300, easing = EaseInOutCubicEasing)
                    )
                    // The index is stored only after both animations finish, so the outer check
                    // then fails and the item goes back to the plain modifier; if the effect is
                    // cancelled first, the pulse can run again.
                    lastMessageHighlightValueIndex.value = messageHighlightValueIndex
                    onMessageHighlighted()
                }
                
                // Scale from the side the message bubble is aligned to
                val transformOrigin = when (item) {
                    is InLiveChatMessageVs -> TransformOriginStart
                    is OutLiveChatMessageVs -> TransformOriginEnd
                    else -> TransformOrigin.Center
                }
                
                // Reading the Animatable's value here recomposes this item on each frame, scaling
                // it toward 1.07 and then back to 1.
                modifier.graphicsLayer(
                    scaleX = itemScaleAnimation.value,
                    scaleY = itemScaleAnimation.value,
                    transformOrigin = transformOrigin
                )
            } else modifier
        } else modifier
        
        Message(
            modifier = highlightedItemModifier,
            vs = item,
            messageListCallbacks = callbacks,
            locationStorage = snapshotCache,
            canCreateSnippet = content.canCreateSnippet,
        )
}
