/*
 * Shows a pending attachment in the chat box before it is sent: a delete button, then a rounded
 * pill holding caller-supplied content and a send button. Two content bodies are offered: an icon
 * with one line of text, and an audio record player. The audio body drives an ExoPlayer from the
 * playback state passed in, with a play/pause icon, a waveform and the formatted total duration.
 * Play and pause clicks only invoke callbacks; the player itself moves only when the passed state
 * changes, and is paused on lifecycle stop and released when it leaves composition.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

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
import androidx.compose.material3.ripple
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
import com.evrilin.android.ex.KeepScreenOn
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.R
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.component.waveform.playback.PlaybackWaveform
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.toSeconds
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import java.util.Locale

/**
 * The delete and send buttons are aligned to the bottom, so when the content makes the pill taller
 * than its 40dp minimum they stay level with its last line. previewContent runs in the inner row's
 * RowScope, so it can use weight and align.
 */
@Composable
fun ChatBoxPreview(
    modifier: Modifier = Modifier,
    onSendClick: () -> Unit,
    onSendLongClick: () -> Unit,
    onDeleteClick: () -> Unit,
    accentBackground: Color = LiveChatTheme.colors.chatBox.accentBackground,
    accentBorder: Color = LiveChatTheme.colors.chatBox.accentBorder,
    previewContent: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContextButton(
            modifier = Modifier.align(Alignment.Bottom),
            iconId = R.drawable.ic_delete,
            iconTint = LiveChatTheme.colors.chatBox.accentIcon,
            onClick = onDeleteClick,
        )

        Spacer(Modifier.width(8.dp))

        // weight(1f) gives the pill all width left after the delete button and spacer. Background
        // and border share the same 40dp rounded shape, so the outline follows the filled area.
        Row(
            modifier = Modifier
                .sizeIn(minHeight = 40.dp)
                .weight(1f)
                .background(color = accentBackground, shape = RoundedCornerShape(40.dp))
                .border(width = 1.dp, color = accentBorder, shape = RoundedCornerShape(40.dp))
                .padding(start = 12.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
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

/**
 * The text takes the remaining width and is cut to one ellipsized line, so long text cannot push
 * the send button out of the pill.
 */
@Composable
fun RowScope.IconWithTextChatBoxContent(@DrawableRes icon: Int, text: String) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Bottom)
            .size(24.dp),
        tint = LiveChatTheme.colors.chatBox.accentIcon,
    )

    Spacer(modifier = Modifier.width(8.dp))

    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = EvriLinTheme.colorPalettes.neutral500,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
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
    // The player is rebuilt only when the uri changes; the listener is attached once at creation,
    // so a new listener passed for the same uri is not attached.
    val exoPlayer = rememberExoPlayer(
        context = context,
        uri = state.uri,
        listener = audioPlayerListener,
    )
    // Recomputed only when the total duration changes, not on every recomposition.
    val duration = remember(state.totalDurationMillis) {
        formatAsDurationString(state.totalDurationMillis.toSeconds())
    }

    // sync states
    val newState = state.playbackState
    // Runs whenever the requested state changes and acts only if it disagrees with the player. Not
    // playing means pause. An idle player must be prepared before play. An ended player is only
    // sought to the start; it resumes only if playWhenReady is still true from an earlier play().
    // The effect is keyed on the state alone, so a new player for a new uri is not synced until
    // the state changes.
    LaunchedEffect(newState) {
        if (newState.isPlaying() != exoPlayer.isPlaying) {
            when {
                !newState.isPlaying() -> exoPlayer.pause()
                exoPlayer.playbackState == Player.STATE_IDLE -> {
                    exoPlayer.prepare()
                    exoPlayer.play()
                }
                exoPlayer.playbackState == Player.STATE_ENDED -> {
                    exoPlayer.seekTo(0)
                }
                else -> exoPlayer.play()
            }

        }
    }
    // Pauses audio when the lifecycle stops; the state passed in is not changed here.
    LifecycleEffects(onStop = { exoPlayer.pause() })
    // Keyed on the player, so when a uri change builds a new player the old one is released too.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    // The screen stays on only while this is composed in the PLAYING state.
    if (newState == AudioRecordPlaybackState.PLAYING) {
        KeepScreenOn()
    }

    PlaybackIcon(
        modifier = Modifier.align(Alignment.Bottom),
        state = newState,
        onPlayClick = onPlayClick,
        onPauseClick = onPauseClick,
    )

    Spacer(modifier = Modifier.width(8.dp))

    PlaybackWaveform(
        modifier = Modifier
            .height(24.dp)
            .weight(1f),
        state = state.copy(playbackState = newState),
        accentColor = LiveChatTheme.colors.chatBox.waveform,
    )

    Spacer(modifier = Modifier.width(8.dp))

    Text(
        text = duration,
        modifier = Modifier.wrapContentWidth(),
        color = EvriLinTheme.colorPalettes.neutral500,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Minutes are taken modulo one hour, so hours are dropped: 95 s gives "1:35" and 3725 s gives
 * "2:05".
 */
private fun formatAsDurationString(durationSec: Long): String {
    val min = (durationSec % (60 * 60)) / 60
    val sec = durationSec % 60
    return String.format(Locale.getDefault(), "%01d:%02d", min, sec)
}

@Composable
private fun PlaybackIcon(
    modifier: Modifier,
    state: AudioRecordPlaybackState,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
) {
    // STOPPED and PAUSED both show the play icon; only PLAYING shows pause.
    when (state) {
        AudioRecordPlaybackState.STOPPED,
        AudioRecordPlaybackState.PAUSED,
        -> PlaybackIcon(
            modifier = modifier,
            icon = R.drawable.ic_play_record,
            onClick = onPlayClick,
        )
        AudioRecordPlaybackState.PLAYING -> PlaybackIcon(
            modifier = modifier,
            icon = R.drawable.ic_pause_record,
            onClick = onPauseClick,
        )
    }
}

@Composable
private fun PlaybackIcon(modifier: Modifier, icon: Int, onClick: () -> Unit) {
    // The ripple is unbounded with a 24dp radius, and the remembered interaction source keeps the
    // same instance across recompositions.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(false, radius = 24.dp),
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
): ExoPlayer {
    // playWhenReady is false, so prepare() loads the media without starting sound; playback begins
    // only through the sync effect. The context is captured at creation.
    return remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            playWhenReady = false
            repeatMode = Player.REPEAT_MODE_OFF
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            addListener(listener)
        }
    }
}
