/*
 * Lets a DisposableEffect return this object so that leaving composition empties the map-snapshot
 * cache.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.util.LruCache
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import androidx.compose.ui.graphics.ImageBitmap

// Clears cached map snapshots when the effect leaves composition
class SnapshotCacheDisposable(
    private val snapshotCache: MutableState<LruCache<LatLng, ImageBitmap>>,
) : DisposableEffectResult {
    override fun dispose() {
        // The cache is cleared in place, so the state keeps the same reference and no
        // recomposition is triggered by this call.
        snapshotCache.value.evictAll()
    }
}
