/*
 * Builds the message list's lazy-column content as an object usable wherever a (LazyListScope) ->
 * Unit block is expected. Invoking it registers one lazy item per entry in content.messages. The
 * key and content-type providers are built from content. All eleven constructor values are
 * forwarded unchanged to MessagesItemContent.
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

private class MessagesLazyColumnLambda(
	private val content: MessageListDataState,
	private val messageHighlightValueIndex: Int,
	private val lastMessageHighlightValueIndex: MutableState<Int>,
	private val messageHighlightValue: MessageHighlightVs,
	private val modifier: Modifier,
	private val itemScaleAnimation: Animatable<Float, AnimationVector1D>,
	private val callbacks: MessageListCallbacks,
	private val dirty: Int,
	private val context: Context,
	private val snapshotCache: State<LruCache<LatLng, ImageBitmap?>>,
	private val onMessageHighlighted: () -> Unit
) : (LazyListScope) -> Unit {

	override fun invoke(it: LazyListScope) {
		// Count comes from content.messages.size, so an empty message list registers no items, and
		// the key and content-type objects share the same content snapshot.
		it.items(
			count = content.messages.size,
			key = MessageItemKey(content),
			contentType = MessageContentType(content),
			itemContent = MessagesItemContent(
				content = content,
				messageHighlightValueIndex = messageHighlightValueIndex,
				lastMessageHighlightValueIndex = lastMessageHighlightValueIndex,
				messageHighlightValue = messageHighlightValue,
				modifier = modifier,
				itemScaleAnimation = itemScaleAnimation,
				callbacks = callbacks,
				dirty = dirty,
				context = context,
				snapshotCache = snapshotCache,
				onMessageHighlighted = onMessageHighlighted
			)
		)
	}
}
