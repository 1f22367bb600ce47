/*
 * RecyclerView helpers for adapter notifications that take an IntRange, keeping layout state
 * across a block, toggling change animations, and scrolling. quickScrollToPosition first jumps a
 * linear layout near the target through jumpToClosePositionIfNecessary, then smooth-scrolls.
 * awaitScrollEnd suspends until scrolling turns idle.
 */
package com.evrilin.android.ex

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evrilin.kotlin.ex.size
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeInserted(range: IntRange) {
    notifyItemRangeInserted(range.first, range.size)
}

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeChanged(range: IntRange) {
    notifyItemRangeChanged(range.first, range.size)
}

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeChanged(range: IntRange, payload: Any) {
    notifyItemRangeChanged(range.first, range.size, payload)
}

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeRemoved(range: IntRange) {
    notifyItemRangeRemoved(range.first, range.size)
}

/**
 * Restores the layout manager's state after block, so changes made in block keep the layout
 * position; without a layout manager both steps do nothing.
 */
inline fun RecyclerView.withSavedState(block: () -> Unit) {
    val layoutManagerState = layoutManager?.onSaveInstanceState()
    block()
    layoutManager?.onRestoreInstanceState(layoutManagerState)
}

/**
 * Only a SimpleItemAnimator has this flag; any other animator, or none, makes this a no-op.
 */
fun RecyclerView.setSupportsChangeAnimations(support: Boolean) =
    (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(support) ?: Unit

fun RecyclerView.quickScrollToPosition(
    position: Int,
    smoothScroll: Boolean = true,
    jumpThreshold: Int = DEFAULT_JUMP_THRESHOLD,
) {
    if (smoothScroll) {
        val layoutManager = layoutManager as? LinearLayoutManager
        when (layoutManager) {
            null -> smoothScrollToPosition(position)
            else -> {
                layoutManager.jumpToClosePositionIfNecessary(position, jumpThreshold)
                smoothScrollToPosition(position)
            }
        }
    } else
        scrollToPosition(position)
}

// Jumps close to the target first so that the following smooth scroll stays short.
private fun LinearLayoutManager.jumpToClosePositionIfNecessary(position: Int, jumpThreshold: Int) {
    val distance = position - findFirstVisibleItemPosition()
    val jumpPosition = when {
        // With threshold 10, first visible 0 and target 50 give distance 50, so it jumps to 40 and
        // smooth-scrolls the last 10.
        distance > jumpThreshold -> maxOf(0, position - jumpThreshold)
        // Scrolling back, first visible 80 and target 5 give distance -75, so it jumps to 15,
        // capped at the last index.
        distance < -jumpThreshold -> minOf(itemCount - 1, position + jumpThreshold)
        else -> -1
    }
    if (jumpPosition != -1)
        scrollToPosition(jumpPosition)
}

private const val DEFAULT_JUMP_THRESHOLD = 10

suspend fun RecyclerView.awaitScrollEnd() {
    // A scroll requested just before this call may not show in scrollState yet, so the check waits
    // one animation frame.
    awaitAnimationFrame()
    when (scrollState) {
        RecyclerView.SCROLL_STATE_IDLE -> return
        else -> suspendCancellableCoroutine<Unit> { continuation ->
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The listener detaches itself before resuming, so the continuation
                            // resumes once.
                            recyclerView.removeOnScrollListener(this)
                            continuation.resume(Unit)
                        }
                    }
                }
            }
            // Cancellation also detaches the listener, so it does not outlive the coroutine.
            continuation.invokeOnCancellation { removeOnScrollListener(scrollListener) }
            addOnScrollListener(scrollListener)
        }
    }
}
