/*
 * Lowers a Compose state by one each second until it reaches zero or below; a start of 3 finishes
 * after three seconds.
 */
package countdown

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun CountdownLoop(counter: MutableState<Long>) {
    while (counter.value > 0) {
        delay(1.seconds)
        counter.value = counter.value - 1
    }
}
