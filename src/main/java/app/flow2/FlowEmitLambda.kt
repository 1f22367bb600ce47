package app.flow2

import app.flow.ops.ReminderChoice
import app.messaging.NoContent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class FlowEmitLambda(val variant: Int) {
    // The variant picks the body; the argument is a scope (0), a reminder choice (1) or a flow collector (all others).

    public suspend operator fun invoke(value: Any?) {
        when (variant) {

            0 -> {
                val scope = value as CoroutineScope
                // Repeats for as long as the scope stays active.
                while (scope.coroutineContext.isActive) {
                    a1.i1_2.a(coroutineContext).N(LoopCallback.INSTANCE)
                }
            }

            1 -> {
                if ((value as ReminderChoice) == ReminderChoice.REMIND) {
                    // Only REMIND waits, for one minute (60_000 ms); any other choice returns at
                    // once.
                    delay(60_000L)
                }
            }

            3 -> {
                val flowCollector = value as FlowCollector<Any?>
                // Emits right away, then once a day without end.
                flowCollector.emit(Unit)
                while (true) {
                    // 86_400_000 ms is 24 hours; delay is cancellable, so cancelling the
                    // collecting coroutine is the only way out of this loop.
                    delay(86_400_000L)
                    flowCollector.emit(Unit)
                }
            }

            5 -> {
                val flowCollector = value as FlowCollector<Any?>
                flowCollector.emit(Unit)
                // Unlike variant 3 this emits once, then holds completion back a full day.
                delay(86_400_000L)
            }

            6 -> {
                val flowCollector = value as FlowCollector<Any?>
                flowCollector.emit(false)
            }

            8 -> {
                val flowCollector = value as FlowCollector<Any?>
                flowCollector.emit(Unit)
            }

            else -> {
                // Variants 2, 4, 7 and any unlisted number land here; a non-collector argument
                // fails the cast.
                val flowCollector = value as FlowCollector<Any?>
                flowCollector.emit(NoContent.INSTANCE)
            }
        }
    }
}
