/*
 * Shows one URL's video full-screen on black, with a close icon in the top-left corner, and turns
 * the system bars black in light theme. VideoPlayerScreen lays out VideoPlayer and the icon.
 * VideoPlayer builds one ExoPlayer per URL through rememberExoPlayer, whose listener writes
 * Loading, Data or Error into a shared MutableState. InnerVideoPlayer reads that state and shows
 * one of three things: a spinner, an error message with a retry button wired to the player's
 * prepare, or the StyledPlayerView that rememberVideoView creates lazily. The player pauses when
 * the lifecycle owner stops and is released when the URL changes or VideoPlayer leaves
 * composition.
 */
package com.evrilin.ui.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.compatibility.icon.iconBackground
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TextButton
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.ex.Text
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo

@Composable
fun VideoPlayerScreen(url: String, cache: Cache?, onCloseClicked: () -> Unit, lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
    SwitchSystemBarAndNavBarToDarkThemeIfNecessary()
    // The black background fills the area around the video, which is centered vertically and whose
    // height follows its aspect ratio.
    ConstraintLayout(Modifier.fillMaxSize().background(Color.Black)) {
        val (closeRef, videoRef) = createRefs()

        // The interaction source is remembered so pressed state survives recomposition, and the
        // unbounded ripple may draw past the icon's bounds.
        val source = remember { MutableInteractionSource() }
        val indication = ripple(bounded = false)
        VideoPlayer(
            modifier = Modifier.fillMaxSize().constrainAs(videoRef) {
                centerVerticallyTo(parent)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            url = url,
            cache = cache,
            owner = lifecycleOwner
        )
        // The icon is declared after the player, so it draws on top of it. A 40dp square with 8dp
        // padding leaves 24dp for the glyph on the translucent rounded background.
        Icon(
            value = R.drawable.ic_close.toImageValue(),
            modifier = Modifier
                .constrainAs(closeRef) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
                .size(40.dp)
                .iconBackground(IconColorBackground(R.color.black_40.toColorValueResource(), Shape.ROUNDED))
                .padding(8.dp)
                .clickable(
                    interactionSource = source,
                    indication = indication,
                    onClick = onCloseClicked
                ),
            tint = Color.White
        )
    }
}

@Composable
private fun SwitchSystemBarAndNavBarToDarkThemeIfNecessary() {
    val controller = rememberSystemUiController()
    // The surface color is read during composition and captured by the onStop lambda, which
    // restores the navigation bar to it.
    val surface = EvriLinTheme.colors.surface
    // Only the light theme needs the bars darkened while the player is shown.
    if (!isSystemInDarkTheme()) LifecycleEffects(
        onStart = {
            controller.setSystemBarsColor(Color.Black)
        },
        onStop = {
            controller.setStatusBarColor(Color.Transparent, darkIcons = true)
            controller.setNavigationBarColor(surface)
        }
    )
}

@Composable
private fun VideoPlayer(modifier: Modifier = Modifier, url: String, cache: Cache?, owner: LifecycleOwner = LocalLifecycleOwner.current) {
    val context = LocalContext.current
    // The state starts as Loading, so the spinner shows before the player reports anything, and
    // the player's listener is its only writer.
    val state: MutableState<ContentBo<Unit>> = remember { mutableStateOf(ContentBo.Loading) }
    val player = rememberExoPlayer(context, url, cache, state)
    // The view is a Lazy, so no StyledPlayerView exists until the Data branch first composes
    // AndroidView.
    val videoViewLazy: Lazy<StyledPlayerView> = rememberVideoView(context, player)

    // The observer is keyed on player, so a player built for a new url gets its own observer. Only
    // ON_STOP acts, pausing playback, and every other event is ignored.
    val lifecycleEventObserver = remember(player) {
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_STOP -> player.pause()
                    else -> { }
                }
            }
        }
    }

    // This effect re-runs when the owner or the observer changes. The old observer is removed in
    // onDispose before the new one is added, so one observer is registered at a time.
    DisposableEffect(owner, lifecycleEventObserver) {
        owner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose { owner.lifecycle.removeObserver(lifecycleEventObserver) }
    }

    // The factory lambda ignores its Context and returns this player's single lazily built view.
    // Retry calls prepare on the failed player, and its listener then sets Data on the next
    // STATE_READY.
    InnerVideoPlayer(modifier = modifier, function = { videoViewLazy.value }, bo = state.value, onRetry = player::prepare)

    // The key matches rememberExoPlayer's key. When url changes or VideoPlayer leaves composition,
    // onDispose releases the player this effect captured, which is the old one, after the new
    // player has been built.
    DisposableEffect(url) {
        onDispose { player.release() }
    }
}

@Composable
private fun InnerVideoPlayer(modifier: Modifier = Modifier, function: (Context) -> View, bo: ContentBo<Unit>, onRetry: () -> Unit) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // In the Data branch, AndroidView gets its view from function. Leaving Data and entering
        // it again therefore returns the same StyledPlayerView instance for this player.
        when (bo) {
            ContentBo.Loading -> CircularProgressIndicator(color = EvriLinTheme.colorPalettes.brandedBlue300)
            is ContentBo.Error -> {
                // Only a PlaybackException carrying the network-connection-failed code gets the
                // no-connection text. Any other code, or a throwable of another type, where the
                // safe cast yields null, gets the generic message.
                val text = when ((bo.throwable as? PlaybackException)?.errorCode) {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> com.evrilin.R.string.title_empty_view_no_connection.toTextValue2Resource()
                    else -> com.evrilin.R.string.general_action_error_message.toTextValue2Resource()
                }
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(value = text, color = Color.White, style = EvriLinTheme.typography.body1)
                    Spacer(Modifier.height(8.dp))
                    TextButton(
                        vs = TextButtonVs(value = com.evrilin.R.string.btn_retry.toTextValueResource()),
                        onClick = onRetry,
                        constraints = Constraints.HUG
                    )
                }
            }
            is ContentBo.Data -> AndroidView(factory = function)
        }
    }
}

@Composable
private fun rememberVideoView(context: Context, player: ExoPlayer): Lazy<StyledPlayerView> = remember(player) {
    // LazyThreadSafetyMode.NONE skips locking, since the value is read only from the AndroidView
    // factory. remember(player) means a new player gets a new view.
    lazy(LazyThreadSafetyMode.NONE) {
        StyledPlayerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.player = player
            // useController shows the transport controls. The view's buffering indicator appears
            // only while playWhenReady is true, which covers rebuffering during playback, while
            // the first load uses the Compose spinner.
            useController = true
            keepScreenOn = true
            setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
            // RESIZE_MODE_FIXED_WIDTH keeps the view's width and derives the height from the
            // video's aspect ratio, so a 16:9 clip in a 360dp-wide view is 202.5dp tall.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        }
    }
}

@Composable
private fun rememberExoPlayer(context: Context, url: String, cache: Cache?, state: MutableState<ContentBo<Unit>>): ExoPlayer = remember(url) {
    ExoPlayer.Builder(context).build().also { exoPlayer ->
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val cacheDataSourceFactory = CacheDataSource.Factory()
        if (cache != null) {
            cacheDataSourceFactory.setCache(cache)
        }
        // With a cache, reads go to it first, and misses fall through to DefaultDataSource, which
        // handles network, file and content URIs. Without one, DefaultDataSource reads directly.
        val mediaSourceFactory = ProgressiveMediaSource.Factory(if (cache != null) cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory) else dataSourceFactory)
        // ProgressiveMediaSource treats the url as a single media file rather than an
        // adaptive-stream manifest.
        val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(url))
        exoPlayer.setMediaSource(mediaSource)
        // The listener is added before prepare, so the first buffering transition is not missed.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when {
                    // Buffering counts as Loading only at position 0, that is, the first load.
                    // Rebuffering later, for example at 30000 ms after a seek, keeps Data, so the
                    // video view stays mounted. IDLE and ENDED leave the state unchanged.
                    playbackState == Player.STATE_BUFFERING && exoPlayer.currentPosition == 0L -> state.value = ContentBo.Loading
                    playbackState == Player.STATE_READY -> state.value = ContentBo.Data(Unit)
                    else -> { }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Every playback failure becomes Error and holds the exception, so
                // InnerVideoPlayer can pick a message from its error code.
                state.value = ContentBo.Error(error)
            }
        })
        // prepare starts loading, and with playWhenReady true, playback begins once the player
        // reaches READY. With repeat off, the player stops in ENDED at the end of the clip, and
        // the state stays Data.
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
    }
}
