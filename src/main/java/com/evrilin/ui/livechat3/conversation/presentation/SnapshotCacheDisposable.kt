/*
 * Disposal result that empties whichever LruCache the state holds at dispose time, so its cached
 * entries are dropped when the effect leaves composition.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.util.LruCache

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

private class SnapshotCacheDisposable(
    private val snapshotCache: MutableState<LruCache<*, *>>,
) : DisposableEffectResult {
    override fun dispose() {
        snapshotCache.value.evictAll()
    }
}
