/*
 * Shows a full-screen video: showPlayerScreen draws a black container with a close button,
 * hostExoPlayer builds an ExoPlayer and a PlayerView for the url, and renderPlayback draws
 * whatever the ContentBase held in state selects. The player's listener writes that state, so
 * playback events decide whether a spinner, the video or an error with retry is shown. The player
 * pauses and resumes with the given LifecycleOwner and is released when the url changes or the
 * composable leaves composition. applySystemBarColor finds the hosting window and passes callbacks
 * that set the system bars to black and back to the theme color.
 */
package app.video.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.util.ComposeHelpers
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.ui.components.ColorStateButton
import app.ui.components.LoadingIndicator
import app.ui.designsystem.LocalThemeColors
import app.ui.designsystem.LocalThemeTypography
import app.ui.resources.resourceText
import app.ui.sizing.SizeMode
import app.ui.systembars.SystemBarController
import button.TextButtonVs
import app.ui.theme2.ThemeSwitcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import app.dispatch2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder

/**
 * Draws one of three states centered in modifier: NoContent shows a spinner, AcceptInviteEvent
 * hosts the view built by factory, and Error shows a message above a retry button that calls
 * onRetry.
 */
@Composable
fun renderPlayback(
    modifier: Modifier,
    factory: (Context) -> View,
    state: ContentBase,
    onRetry: () -> Unit
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        when (state) {
            NoContent -> {
                LoadingIndicator(color = ThemeSwitcher.defaultShapes.current.progressColor)
            }
            is AcceptInviteEvent -> {
                AndroidView(factory = factory)
            }
            is Error -> {
                // 2001: the network connection could not be established
                val message =
                    if (state.error is PlaybackException && (state.error as PlaybackException).errorCode == 2001) {
                        // For example, a PlaybackException with errorCode 2001 shows the
                        // no-connection text, while code 2002 or any other error type falls
                        // through to the general error text.
                        resourceText(R.string.title_empty_view_no_connection)
                    } else {
                        resourceText(R.string.general_action_error_message)
                    }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    com.bumptech.glide.f_2.f(
                        text = message,
                        color = Color.White,
                        style = LocalThemeTypography.current.body
                    )
                    Spacer(Modifier.height(8.dp))
                    // The retry button sizes itself to its content.
                    ColorStateButton(
                        button = TextButtonVs(
                            value = TextViewBinder.formatResource(R.string.btn_retry)
                        ),
                        onClick = { onRetry() },
                        sizeMode = SizeMode.HUG
                    )
                }
            }
        }
    }
}

/**
 * Finds the window the view is drawn into and hands it to a SystemBarController kept across
 * recompositions.
 */
@Composable
fun applySystemBarColor() {
    // Inside a dialog, the dialog's own window is used, because the bars must be set on the window
    // that hosts the view.
    var window: Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
    if (window == null) {
        var context = LocalView.current.context
        // Outside a dialog, unwraps the ContextWrapper chain until an Activity is reached; if none
        // is found, window stays null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                window = context.window
                break
            }
            context = context.baseContext
        }
    }
    val view = LocalView.current
    val systemBarController = remember(view, window) { SystemBarController(view, window) }
    val systemBarColor = LocalThemeColors.current.systemBarColor
    // The callbacks are registered only when this call returns false.
    if (!com.bumptech.glide.c_2.l()) {
        ComposeHelpers.ObserveCallbacks(
            onCreate = { systemBarController.setSystemBarsColor(Color.Black) },
            onDestroy = { systemBarController.setSystemBarsColor(systemBarColor) }
        )
    }
}

@Composable
fun hostExoPlayer(
    modifier: Modifier,
    url: String,
    cache: Cache?,
    ownerLifecycle: LifecycleOwner
) {
    val context = LocalContext.current

    // Playback state machine (loading/playing/error).
    val state = remember { mutableStateOf<ContentBase>(NoContent) }

    // Built once per entry into composition and again when url changes. The listener writes
    // loading, playing or error into state, which selects what renderPlayback draws.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().also { exoPlayer ->
            val upstreamFactory = DataSource.Factory { DefaultDataSource.Factory(context).createDataSource() }
            val cacheFactory = CacheDataSource.Factory()
            if (cache != null) {
                cacheFactory.setCache(cache)
            }
            cacheFactory.setUpstreamDataSourceFactory(upstreamFactory)
            // With a cache, reads go through CacheDataSource, which serves cached bytes and reads
            // the rest from upstream; without one, the upstream factory is used directly.
            val mediaSource = ProgressiveMediaSource.Factory(if (cache != null) cacheFactory else upstreamFactory)
                .createMediaSource(MediaItem.fromUri(url))
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.addListener(VideoPlayerStateListener(exoPlayer, state))
            exoPlayer.prepare()
            // Playback starts by itself once prepare has buffered enough.
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        }
    }
    val exoPlayerProvider = remember(player) {
        // The PlayerView is created on the first factory call and reused for later calls with the
        // same player; NONE is enough because composition calls it on the main thread.
        lazy(LazyThreadSafetyMode.NONE) { PlayerView(context).apply { this.player = player } }
    }

    // Bind the player to the owner's lifecycle.
    val lifecycleObserver = remember(player) {
        // Recreated with each new player, so the lambda always controls the current instance.
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> player.play()
                else -> Unit
            }
        }
    }
    // Keyed on the observer, so a new player removes the old observer and adds the new one; a
    // lifecycle that is already resumed replays ON_RESUME on addObserver, which calls play.
    DisposableEffect(ownerLifecycle, lifecycleObserver) {
        ownerLifecycle.lifecycle.addObserver(lifecycleObserver)
        onDispose { ownerLifecycle.lifecycle.removeObserver(lifecycleObserver) }
    }

    // A View can have only one parent, so the cached PlayerView is detached from any earlier
    // parent before AndroidView adds it again. Retry calls prepare again, which reloads the same
    // media source after an error.
    renderPlayback(modifier, { exoPlayerProvider.value.also { (it.parent as? ViewGroup)?.removeView(it) } }, state.value, { player.prepare() })
    // The key matches remember(url), and onDispose releases the player captured when the effect
    // started, so a url change releases the old player after the new one is built.
    DisposableEffect(url) {
        onDispose { player.release() }
    }
}

@Composable
fun showPlayerScreen(
    videoUrl: String,
    videoCache: Cache?,
    onClose: () -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    // Runs first so the bar callbacks are set up whenever the screen enters composition.
    applySystemBarColor()
    val containerModifier =
        Modifier.fillMaxSize().background(
            Color.Black,
            RectangleShape
        )
    ConstraintLayout(modifier = containerModifier) {
        val (playerRef, closeRef) = createRefs()
        hostExoPlayer(
            modifier = Modifier.constrainAs(playerRef) { centerTo(parent) },
            url = videoUrl,
            cache = videoCache,
            ownerLifecycle = lifecycleOwner
        )
        // The close button is pinned to the top end corner, above the centered player.
        IconButton(
            onClick = onClose,
            modifier = Modifier.constrainAs(closeRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
    }
}
