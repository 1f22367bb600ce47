/*
 * Adds the message rows to a LazyColumn. One MessageListItemContent is built per call from the
 * list data, the highlight inputs, the scale animation, the callbacks and the map snapshot cache.
 * Every row is then drawn through that shared object by index. Keys and content types are derived
 * from the same content, so they always describe the list being indexed.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.content.Context
import android.util.LruCache
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.google.android.gms.maps.model.LatLng

/**
 * The message rows of the list, as MessageListScreen's LazyColumn adds them: one item per entry of
 * content.messages, keyed by the item id (MessageItemKey) and typed by its class (MessageItemType),
 * each drawn by MessageListItemContent.
 */
internal fun LazyListScope.messageItems(
    content: MessageListDataState,
    highlightedMessageIndex: Int,
    currentHighlightedIndex: MutableState<Int?>,
    highlightVs: MessageHighlightVs?,
    modifier: Modifier,
    scaleAnimation: Animatable<Float, AnimationVector1D>,
    callbacks: MessageListCallbacks,
    context: Context,
    state: State<LruCache<LatLng, ImageBitmap>>,
    onMessageHighlighted: () -> Unit,
) {
    // Built once per messageItems call and shared by every row. The state parameter is handed over
    // as snapshotCache, and currentHighlightedIndex is handed over as the mutable last-highlighted
    // index.
    val itemContent = MessageListItemContent(
        content = content,
        messageHighlightValueIndex = highlightedMessageIndex,
        lastMessageHighlightValueIndex = currentHighlightedIndex,
        messageHighlightValue = highlightVs,
        modifier = modifier,
        itemScaleAnimation = scaleAnimation,
        callbacks = callbacks,
        context = context,
        snapshotCache = state,
        onMessageHighlighted = onMessageHighlighted,
    )
    // The count comes straight from content.messages, so three messages give indices 0, 1 and 2,
    // and an empty list adds no rows. Key and content type are looked up by the same index the row
    // draws.
    items(
        count = content.messages.size,
        key = MessageItemKey(content),
        contentType = MessageItemType(content),
    ) { index ->
        with(itemContent) { invoke(index) }
    }
}
