/*
 * Builds the chat box row shown for a pending attachment or voice recording: a close button, a
 * rounded bubble holding content the caller supplies, and a send button. ChatBoxPreview lays out
 * this frame and takes its inner content as a RowScope lambda, which IconWithTextChatBoxContent or
 * AudioRecordChatBoxContent can fill. The audio content keeps one ExoPlayer per URI and drives it
 * from the view state's playback state, not from the player. Taps only go out through onPlayClick
 * and onPauseClick, so the caller must send back a new state before the player reacts. The player
 * pauses on lifecycle stop and is released when it leaves composition or the URI changes.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.evrilin.R
import com.evrilin.android.ex.KeepScreenOn
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.component.waveform.playback.PlaybackWaveform
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.toSeconds
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import java.util.Locale

@Composable
fun ChatBoxPreview(
    modifier: Modifier = Modifier,
    onSendClick: () -> Unit,
    onSendLongClick: () -> Unit,
    onDeleteClick: () -> Unit,
    backgroundColor: Color = LiveChatTheme.colors.chatBox.accentBackground,
    borderColor: Color = LiveChatTheme.colors.chatBox.accentBorder,
    previewContent: @Composable (RowScope.() -> Unit),
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Aligned to the bottom, so the close button stays on the bottom edge if the bubble grows
        // past its 40 dp minimum height.
        ContextButton(
            modifier = Modifier.align(Alignment.Bottom),
            iconId = R.drawable.ic_close,
            iconTint = LiveChatTheme.colors.chatBox.accentIcon,
            onClick = onDeleteClick,
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the bubble all the width left after the close button and its 8 dp
        // spacer.
        Row(
            modifier = Modifier
                .sizeIn(minHeight = 40.dp)
                .weight(1f)
                .background(backgroundColor, shape = RoundedCornerShape(40.dp))
                .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(40.dp))
                .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Runs in the inner RowScope, so content can use weight and align, and the send button
            // always comes after it.
            previewContent()
            Spacer(Modifier.width(8.dp))
            SendButton(
                modifier = Modifier.align(Alignment.Bottom),
                onClick = onSendClick,
                onLongClick = onSendLongClick,
            )
        }
    }
}

@Composable
fun RowScope.IconWithTextChatBoxContent(
    @DrawableRes iconId: Int,
    text: String,
) {
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Bottom)
            .size(24.dp),
        tint = LiveChatTheme.colors.chatBox.accentIcon,
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = EvriLinTheme.colorPalettes.neutral500,
    )
}

@Composable
fun RowScope.AudioRecordChatBoxContent(
    state: AudioRecordPlaybackVs,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    audioPlayerListener: Player.Listener,
) {
    val context = LocalContext.current
    // A new player is built only when the URI changes. The listener is attached when the player is
    // built, so a new listener for the same URI is never added.
    val player = rememberExoPlayer(context, state.uri, audioPlayerListener)
    // Recomputed only when the total duration changes. For example, 125 seconds renders as "2:05".
    val durationText = remember(state.totalDurationMillis) {
        formatAsDurationString(state.totalDurationMillis.toSeconds())
    }
    val playbackState = state.playbackState

    // Acts only when the requested state and the player disagree. If the state is not playing, it
    // pauses. If the player is idle, it prepares and then plays. If playback has ended, it only
    // seeks to zero, relying on playWhenReady still being set from an earlier play(). Otherwise it
    // plays.
    LaunchedEffect(playbackState) {
        if (playbackState.isPlaying() != player.isPlaying) {
            if (!playbackState.isPlaying()) {
                player.pause()
            } else if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
                player.play()
            } else if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
            } else {
                player.play()
            }
        }
    }

    // Pauses the player when the lifecycle stops, but does not change the view state, so the
    // caller's state can still read PLAYING.
    LifecycleEffects(
        onStop = { player.pause() },
    )

    // Keyed on the player, so a URI change disposes this effect and releases the old player when
    // the new one replaces it.
    DisposableEffect(player) {
        onDispose { player.release() }
    }

    // The screen-on effect stays in composition only while the state is PLAYING.
    if (playbackState == AudioRecordPlaybackState.PLAYING) {
        KeepScreenOn()
    }

    PlaybackIcon(Modifier.align(Alignment.Bottom), playbackState, onPlayClick, onPauseClick)
    Spacer(Modifier.width(8.dp))
    PlaybackWaveform(
        modifier = Modifier
            .height(24.dp)
            .weight(1f),
        state = state.copy(playbackState = playbackState),
        accentColor = LiveChatTheme.colors.chatBox.waveform,
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = durationText,
        modifier = Modifier.wrapContentWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = EvriLinTheme.colorPalettes.neutral500,
    )
}

// Formats seconds as "m:ss", minutes taken within the hour.
private fun formatAsDurationString(seconds: Long): String {
    // Hours are dropped: 3725 seconds gives (125 / 60) = 2 minutes and 5 seconds, so it renders as
    // "2:05".
    return String.format(Locale.getDefault(), "%01d:%02d", (seconds % 3600) / 60, seconds % 60)
}

@Composable
private fun PlaybackIcon(
    modifier: Modifier,
    state: AudioRecordPlaybackState,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
) {
    // STOPPED and PAUSED show play, PLAYING shows pause, and any other state draws no icon, so the
    // waveform shifts left.
    when (state) {
        AudioRecordPlaybackState.STOPPED, AudioRecordPlaybackState.PAUSED -> {
            PlaybackIcon(
                modifier = modifier,
                iconId = com.evrilin.design.R.drawable.ic_play_record,
                onClick = onPlayClick,
            )
        }
        AudioRecordPlaybackState.PLAYING -> {
            PlaybackIcon(
                modifier = modifier,
                iconId = com.evrilin.design.R.drawable.ic_pause_record,
                onClick = onPauseClick,
            )
        }
        else -> Unit
    }
}

@Composable
private fun PlaybackIcon(
    modifier: Modifier,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false, radius = 24.dp),
                onClick = onClick,
            ),
        tint = LiveChatTheme.colors.chatBox.accentIcon,
    )
}

@Composable
private fun rememberExoPlayer(
    context: Context,
    uri: Uri,
    listener: Player.Listener,
): ExoPlayer = remember(uri) {
    // playWhenReady is false, so prepare() loads the media without starting it, and playback
    // starts only from the effect. With repeat off, playback can reach STATE_ENDED, which the
    // effect handles.
    ExoPlayer.Builder(context).build().apply {
        playWhenReady = false
        repeatMode = Player.REPEAT_MODE_OFF
        setMediaItem(MediaItem.fromUri(uri))
        prepare()
        addListener(listener)
    }
}
