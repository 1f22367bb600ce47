/*
 * Shows a control bar for playing a conversation's audio, backed by an ExoPlayer that lives as
 * long as the composable. AudioPlayerControls gets a player from rememberExoPlayer and passes it
 * to the control view that rememberExoPlayerView builds. It then keeps the player in step with
 * AudioPlaybackState: a new media id or URL loads and prepares a new item, and the isPlaying flag
 * starts or pauses playback. The player pauses when the lifecycle pauses, and leaving the
 * composition detaches the view and releases the player.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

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
import androidx.core.content.getSystemService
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
    mediaItem: (String, String?) -> MediaItem,
    onAudioPlayerCloseClick: () -> Unit,
    audioPlayerListener: Player.Listener,
) {
    val context = LocalContext.current
    val player = rememberExoPlayer(context, audioPlayerListener)
    val exoPlayerView = rememberExoPlayerView(context, onAudioPlayerCloseClick, player)

    LifecycleEffects(onPause = player::pause)

    val mediaId = audioPlaybackState.mediaId
    val mediaUrl = audioPlaybackState.mediaUrl
    LaunchedEffect(mediaId, mediaUrl) {
        player.setMediaItem(mediaItem(mediaUrl, mediaId))
        player.prepare()
    }

    val isPlaying = audioPlaybackState.isPlaying
    LaunchedEffect(isPlaying) {
        // Does nothing when the player already matches the requested state, so a player that
        // paused by itself is not paused again.
        if (isPlaying == player.isPlaying) return@LaunchedEffect
        if (!isPlaying) {
            player.pause()
        } else {
            // An idle player must be prepared, and an ended one must seek to the current item's
            // default position, before play() can produce sound again.
            when (player.playbackState) {
                Player.STATE_IDLE -> player.prepare()
                Player.STATE_ENDED -> player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
            }
            player.play()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // Clears the view's listener and player before release so the view no longer refers to
            // the released player.
            exoPlayerView.setProgressUpdateListener(null)
            exoPlayerView.player = null
            player.release()
        }
    }
    AndroidView({ exoPlayerView }, modifier = Modifier.fillMaxWidth())
}

@Composable
private fun rememberExoPlayerView(context: Context, onCloseClick: () -> Unit, player: ExoPlayer): StyledPlayerControlView {
    return remember {
        val exoPlayerView = context.getSystemService<LayoutInflater>()!!.inflate(R.layout.layout_message_list_audio_player, null) as StyledPlayerControlView
        // A negative timeout keeps the controls visible instead of letting them hide.
        exoPlayerView.setShowTimeoutMs(-1)
        val btnClose = exoPlayerView.findViewById<ImageButton>(R.id.btn_close)
        btnClose.setOnClickListener {
            exoPlayerView.player?.pause()
            onCloseClick()
        }
        val tvCountDownTimer = exoPlayerView.findViewById<TextView>(R.id.tv_count_down_timer)
        // Shows the time left rather than the time played: a 30000 ms clip at position 12000 ms
        // shows 18 seconds, while buffering or ended shows zero.
        exoPlayerView.setProgressUpdateListener { position, _ ->
            val currentPosition = when (player.playbackState) {
                Player.STATE_BUFFERING, Player.STATE_ENDED -> 0L
                else -> player.duration - position
            }
            val builder = StringBuilder()
            tvCountDownTimer.text = Util.getStringForTime(builder, Formatter(builder, Locale.getDefault()), currentPosition)
        }
        exoPlayerView.player = player
        exoPlayerView
    }
}

@Composable
private fun rememberExoPlayer(context: Context, listener: Player.Listener): ExoPlayer {
    return remember {
        ExoPlayer.Builder(context).build().also {
            // With repeat off, playback stops at the end and reaches STATE_ENDED, which the
            // isPlaying effect handles by seeking back.
            it.repeatMode = Player.REPEAT_MODE_OFF
            it.addListener(listener)
        }
    }
}
