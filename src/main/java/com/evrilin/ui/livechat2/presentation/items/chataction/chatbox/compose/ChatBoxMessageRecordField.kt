/*
 * Shows the in-progress voice recording row of the chat box: a rounded pill with a pulsing red dot
 * and a mm:ss timer. The public entry point only sets full width and end padding, then hands off
 * to RecordPreview. RecordPreview owns the elapsed-seconds state, ticks it from a coroutine and
 * passes the value down to RecordTimerText. RecordInProgressIcon runs its own infinite animation
 * with no shared state. From the recording view state, only the background tint is read, and the
 * state object also keys the timer coroutine.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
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
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs

import kotlinx.coroutines.delay

import java.util.Locale

@Composable
fun ChatBoxMessageRecordField(
    modifier: Modifier = Modifier,
    vs: MessageFieldVs.RecordingVs
) {
    // Keeps the pill 36dp short of the end of the available width, with the pill filling the rest.
    RecordPreview(
        vs = vs,
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 36.dp)
    )
}

@Composable
private fun RecordPreview(
    vs: MessageFieldVs.RecordingVs,
    modifier: Modifier = Modifier,
) {
    // Holds elapsed whole seconds. It is remembered without a key, so it survives recompositions
    // and is not reset by a change of vs.
    var seconds by remember { mutableStateOf(0L) }

    // Counts elapsed recording time once per second
    LaunchedEffect(key1 = vs) {
        // The first tick waits a full second, so 00:00 shows for that second before 00:01. A new
        // vs instance cancels and relaunches this loop, which restarts the one-second wait.
        delay(1000)
        while (true) {
            seconds += 1
            delay(1000)
        }
    }

    // Clipping comes before background so the tint is painted only inside the 32dp rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(32.dp))
            .background(color = Color.ofColorValue(vs.backgroundTint.toColorValueResource()))
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(6.dp))

        RecordInProgressIcon()

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the timer all the width left after the spacers and the 24dp icon. Text
        // that is still too wide is ellipsized on one line.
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
    val colorNeutral = EvriLinTheme.colorPalettes.neutral
    val colorBrandedRed300 = EvriLinTheme.colorPalettes.brandedRed300

    val infiniteTransition = rememberInfiniteTransition()
    // Alpha runs from 0 to 1 in 1000ms and then reverses, so the dot fades in and out on a
    // two-second cycle for as long as it is composed.
    val recordDotAlpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = EaseInOutCubicEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    Canvas(
        modifier = Modifier.size(24.dp)
    ) {
        // With no radius given, this fills the 24dp canvas with a 12dp-radius neutral circle
        // behind the red dot.
        drawCircle(
            color = colorNeutral
        )

        drawCircle(
            color = colorBrandedRed300,
            radius = 4.dp.toPx(),
            alpha = recordDotAlpha
        )
    }
}

@Composable
private fun RecordTimerText(
    modifier: Modifier = Modifier,
    seconds: Long
) {
    // Hours are dropped from the display. For example, 3725 seconds gives 3725 % 3600 = 125, and
    // 125 / 60 = 2 minutes, with 3725 % 60 = 5 seconds, so the text is "02:05".
    val text = String.format(
        Locale.getDefault(),
        "%02d:%02d",
        seconds % 3600 / 60,
        seconds % 60
    )
    Text(
        modifier = modifier,
        color = EvriLinTheme.colorPalettes.neutral500,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1,
        style = EvriLinTheme.typography.body1,
        text = text
    )
}

/**
 * Applied to each direction of the dot's fade.
 */
private val EaseInOutCubicEasing: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)
