/*
 * Shows a recording-in-progress bar: a rounded pill tinted from the recording state, holding a
 * pulsing dot and an elapsed-time label. ChatBoxMessageRecordField only adds full width and end
 * padding, then hands off to RecordPreview. RecordPreview owns the seconds counter, which a
 * coroutine bumps once a second, and passes it to RecordTimerText for formatting.
 * RecordInProgressIcon runs its own infinite transition and shares no state with the timer.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ofColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.MessageFieldVs

import kotlinx.coroutines.delay

import java.util.Locale

@Composable
internal fun ChatBoxMessageRecordField(
    modifier: Modifier = Modifier,
    vs: MessageFieldVs.RecordingVs
) {
    RecordPreview(vs = vs, modifier = modifier
        .fillMaxWidth()
        .padding(end = 36.dp))
}

@Composable
private fun RecordPreview(
    vs: MessageFieldVs.RecordingVs,
    modifier: Modifier = Modifier
) {
    // Kept with remember, so the count survives recompositions. The label shows 00:00 until the
    // first one-second delay ends.
    var seconds by remember { mutableStateOf(0L) }
    // Counts elapsed seconds; restarts whenever the recording state changes.
    LaunchedEffect(vs) {
        // The loop never exits by itself. It stops only when the effect's coroutine is cancelled,
        // either because vs changes or because the composable leaves composition.
        while (true) {
            delay(1000)
            seconds += 1
        }
    }

    // Clip comes before background, so the tint is painted inside the 32dp rounded shape.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clip(RoundedCornerShape(32.dp))
            .background(
                color = Color.ofColorValue(vs.backgroundTint.toColorValueResource())
            )
            .padding(vertical = 6.dp)
    ) {
        Spacer(modifier = Modifier.width(6.dp))
        RecordInProgressIcon()
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the label all width left after the 6dp spacer, 24dp icon and 8dp
        // spacer, and centers it against the icon.
        RecordTimerText(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            seconds = seconds
        )
    }
}

@Composable
private fun RecordInProgressIcon() {
    val backgroundColor = EvriLinTheme.colorPalettes.neutral
    val dotColor = EvriLinTheme.colorPalettes.brandedRed300

    val infiniteTransition = rememberInfiniteTransition()
    // With Reverse mode, alpha rises from 0 to 1 over 1000 ms and falls back over the next 1000
    // ms, so one full blink takes two seconds.
    val dotAlpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = EaseInOutCubicEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    Canvas(
        modifier = Modifier.size(24.dp),
        onDraw = {
            drawCircle(
                color = backgroundColor
            )
            drawCircle(
                color = dotColor,
                radius = 4.dp.toPx(),
                alpha = dotAlpha
            )
        }
    )
}

@Composable
private fun RecordTimerText(
    modifier: Modifier = Modifier,
    seconds: Long
) {
    // Minutes wrap every hour and hours are dropped. For example, 3725 seconds gives 3725 % 3600 =
    // 125, and 125 / 60 = 2 minutes, with 3725 % 60 = 5 seconds, which formats as "02:05".
    val timerString = String.format(
        locale = Locale.getDefault(),
        format = "%02d:%02d",
        seconds % 3600 / 60,
        seconds % 60
    )

    Text(
        text = timerString,
        modifier = modifier,
        color = EvriLinTheme.colorPalettes.neutral500,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1,
        style = EvriLinTheme.typography.body1
    )
}

/**
 * The control points (0.65, 0) and (0.35, 1) mirror each other, so motion starts and ends slowly
 * and is fastest mid-way.
 */
val EaseInOutCubicEasing: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)
