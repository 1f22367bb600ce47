/*
 * Builds ExoPlayer media items for audio URLs, backed by a disk cache in an "audio" folder under
 * the app cache directory. Reads go through the cache first and fall back to the default upstream
 * data source on a miss. A least-recently-used evictor keeps the cache within a fixed byte budget.
 */
package com.evrilin.ui.livechat2.presentation

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class AudioMediaSource(context: Context) {

    private val evictor = LeastRecentlyUsedCacheEvictor(AUDIO_CACHE_SIZE)
    private val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
    /**
     * SimpleCache allows only one instance per folder at a time in a process, so this class should
     * be created once and reused.
     */
    private val audioCache = SimpleCache(File(context.cacheDir, "audio"), evictor, databaseProvider)
    private val defaultDataSourceFactory = DefaultDataSource.Factory(context)
    private val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(audioCache)
        .setUpstreamDataSourceFactory(defaultDataSourceFactory)

    private val source = ProgressiveMediaSource.Factory(cacheDataSourceFactory)

    fun getMediaItem(url: String, mediaId: String): MediaItem {
        val mediaItem = MediaItem.fromUri(url)
        // The item is passed through the cache-backed source factory, read back, then rebuilt with
        // the caller's id so players can match it later.
        return source.createMediaSource(mediaItem).mediaItem
            .buildUpon()
            .setMediaId(mediaId)
            .build()
    }

    companion object {
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes; past that, the entries used longest ago are evicted.
         */
        private const val AUDIO_CACHE_SIZE = 5L * 1024 * 1024
    }
}
