/*
 * Keeps one ExoPlayer and one inflated control view alive across recompositions, and drives them
 * from AudioPlaybackState. A change of media id or url loads and prepares a new item, and the
 * isPlaying flag is matched against the player's own state. The control view shows a
 * remaining-time countdown and a close button that pauses before calling back. Playback pauses
 * when the lifecycle stops, and leaving composition detaches the view and releases the player.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.Util
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import java.util.Formatter
import java.util.Locale

@Composable
fun AudioPlayerControls(
    audioPlaybackState: AudioPlaybackState,
    mediaItem: (url: String, id: String) -> MediaItem,
    onAudioPlayerCloseClick: () -> Unit,
    audioPlayerListener: Player.Listener,
) {
    val context = LocalContext.current

    // The player is created first because the view is bound to it. Both are remembered without
    // keys, so a later listener or close callback passed in is never picked up.
    val player = rememberExoPlayer(context, audioPlayerListener)
    val playerView = rememberExoPlayerView(context, onAudioPlayerCloseClick, player)

    LifecycleEffects(onStop = { player.pause() })

    val id = audioPlaybackState.mediaId
    val url = audioPlaybackState.mediaUrl
    // Keyed on id and url, so it reloads only when either one changes, not on every recomposition.
    LaunchedEffect(id, url) {
        player.setMediaItem(mediaItem(url, id))
        player.prepare()
    }

    val isPlaying = audioPlaybackState.isPlaying
    LaunchedEffect(isPlaying) {
        // Returns early when the player already matches the requested state, so no redundant pause
        // or play calls are made.
        if (isPlaying == player.isPlaying) return@LaunchedEffect

        if (!isPlaying) player.pause()
        else {
            // An idle player has to be prepared again, and an ended one is sent back to the
            // default position of its current item; otherwise play() would have nothing to play.
            when (player.playbackState) {
                Player.STATE_IDLE -> player.prepare()
                Player.STATE_ENDED -> player.seekTo(
                    player.currentMediaItemIndex,
                    C.TIME_UNSET
                )
            }
            player.play()
        }
    }

    // Runs once. The progress listener and player are detached from the view before release, so
    // the view keeps no reference to a released player.
    DisposableEffect(Unit) {
        onDispose {
            playerView.setProgressUpdateListener(null)
            playerView.player = null
            player.release()
        }
    }

    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { playerView }
    )
}

@Composable
private fun rememberExoPlayerView(
    context: Context,
    onCloseClick: () -> Unit,
    exoPlayer: ExoPlayer
) = remember {
    // The !! makes this throw if no LayoutInflater service can be obtained.
    val inflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!

    val playerView = inflater.inflate(
        R.layout.layout_message_list_audio_player,
        null
    ) as StyledPlayerControlView

    // A non-positive timeout keeps the controls always visible
    playerView.setShowTimeoutMs(-1)

    val closeButton = playerView.findViewById<ImageButton>(R.id.btn_close)
    // The player is paused here before the callback, so audio stops whatever the caller does in
    // response.
    closeButton.setOnClickListener {
        playerView.player?.pause()
        onCloseClick()
    }

    val countDownTimer = playerView.findViewById<TextView>(R.id.tv_count_down_timer)
    // For example, a duration of 30000 ms at position 12000 ms shows 18000 ms as "00:18". While
    // the player is ended or buffering, it shows zero.
    playerView.setProgressUpdateListener { position, _ ->
        val remainingTime: Long = when {
            exoPlayer.playbackState != Player.STATE_ENDED
                && exoPlayer.playbackState != Player.STATE_BUFFERING -> exoPlayer.duration - position

            else -> 0
        }
        val builder = StringBuilder()
        countDownTimer.text = Util.getStringForTime(
            builder,
            Formatter(builder, Locale.getDefault()),
            remainingTime
        )
    }

    playerView.player = exoPlayer

    return@remember playerView
}

@Composable
private fun rememberExoPlayer(
    context: Context,
    listener: Player.Listener
) = remember {
    ExoPlayer.Builder(context)
        .build()
        .apply {
            // With repeat off, finishing a track leaves the player in STATE_ENDED, which the play
            // branch above rewinds.
            repeatMode = Player.REPEAT_MODE_OFF
            addListener(listener)
        }
}
