/*
 * Builds ExoPlayer media items for remote audio whose bytes are read through an on-disk cache.
 * Each instance creates its own cache, LRU evictor and index database. getMediaItem passes a URL
 * through the progressive source factory and tags the resulting item with a media id.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import android.annotation.SuppressLint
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

@SuppressLint("UnsafeOptInUsageError")
class AudioMediaSource(context: Context) {
    /**
     * The limit is 5L * 1024 * 1024 = 5,242,880 bytes; past that, the least recently used content
     * is evicted first.
     */
    private val evictor = LeastRecentlyUsedCacheEvictor(5L * 1024 * 1024)
    private val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
    /**
     * SimpleCache locks its folder, so a second instance on the same "audio" directory in one
     * process throws.
     */
    private val audioCache = SimpleCache(
        File(context.cacheDir, "audio"),
        evictor,
        databaseProvider
    )
    private val defaultDataSourceFactory = DefaultDataSource.Factory(context)
    private val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(audioCache)
        .setUpstreamDataSourceFactory(defaultDataSourceFactory)
    private val source = ProgressiveMediaSource.Factory(cacheDataSourceFactory)

    /**
     * Keeps only the source's MediaItem, rebuilt with mediaId.
     */
    fun getMediaItem(url: String, mediaId: String): MediaItem {
        return source.createMediaSource(MediaItem.fromUri(url))
            .mediaItem
            .buildUpon()
            .setMediaId(mediaId)
            .build()
    }
}
