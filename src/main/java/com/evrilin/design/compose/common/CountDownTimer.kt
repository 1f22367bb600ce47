/*
 * Passes content the whole seconds left until an epoch-millisecond deadline and lowers that count
 * once per second until it reaches zero.
 */
package com.evrilin.design.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun CountDownTimer(
    millis: Long,
    content: @Composable (Long) -> Unit
) {
    // A deadline already past renders 0 and starts no ticker.
    if (System.currentTimeMillis() > millis) {
        content(0)
        return
    }
    // Conversion truncates, so 2500 ms left gives 2 seconds.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis - System.currentTimeMillis())
    val millisState = remember { mutableStateOf(seconds) }
    // Keyed on Unit, the loop is launched once per composition entry.
    LaunchedEffect(Unit) {
        while (millisState.value > 0) {
            delay(1.toDuration(DurationUnit.SECONDS))
            millisState.value--
        }
    }

    content(millisState.value)
}
