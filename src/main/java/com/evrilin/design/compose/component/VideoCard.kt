/*
 * Plays a video from a URL in a Compose layout, with playback starting on its own and the item
 * looping, by hosting an ExoPlayer inside a StyledPlayerView. VideoCard only wraps the player in a
 * Box. VideoPlayer builds one player per URL and one view, embeds the view with AndroidView, and
 * releases the player when the URL changes or the composable leaves.
 */
package com.evrilin.design.compose.component

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import kotlin.LazyThreadSafetyMode

@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    url: String,
    cache: Cache?
) {
    Box(modifier = modifier) {
        VideoPlayer(url = url, cache = cache)
    }
}

@Composable
private fun VideoPlayer(
    url: String,
    cache: Cache?,
) {
    val context = LocalContext.current
    val player = rememberExoPlayer(context, url, cache)
    val playerView = rememberVideoView(context, player)
    // The view is created once, so update reassigns the current player after a URL change.
    AndroidView(
        factory = { playerView.value },
        update = { it.player = player },
    )

    // Keyed on url like rememberExoPlayer, so each player is released when it is replaced.
    DisposableEffect(url, Unit) {
        onDispose {
            player.release()
        }
    }
}

@Composable
private fun rememberVideoView(context: Context, player: ExoPlayer) = remember {
    lazy(LazyThreadSafetyMode.NONE) {
        StyledPlayerView(context).apply {
            this.setPlayer(player)
            useController = false
            setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }
}

@Composable
private fun rememberExoPlayer(context: Context, url: String, cache: Cache?) = remember(url) {
    ExoPlayer.Builder(context).build().apply {
        val httpFactory = DefaultDataSource.Factory(context)
        val cacheFactory = CacheDataSource.Factory()
        if (cache != null) {
            cacheFactory.setCache(cache)
        }
        cacheFactory.setUpstreamDataSourceFactory(httpFactory)

        val source =
            ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(MediaItem.fromUri(url))

        this.setMediaSource(source)
        this.prepare()
        this.playWhenReady = true
        // REPEAT_MODE_ONE replays the single item endlessly.
        this.repeatMode = Player.REPEAT_MODE_ONE
    }
}
