/*
 * Starts pointer handling bound to one state object, choosing the handler by kind. Any nonzero
 * kind detects gestures through PointerEvents.detectGestures, with a FeedCommentCreator and a
 * DispatchingFunction, both built from state. Kind 0 builds a RunnerBlock from fixed lambdas and
 * two state-bound ones, and runs it through CoroutineUtils.runInContext on this scope.
 */
package app.ui.lambdas

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.json.adapters.DispatchingFunction
import app.flow2.ArgLambda
import app.flow2.ConfigCheckLambda
import app.flow2.ConstantLambda
import app.flow2.CoroutineUtils
import app.flow2.PointerEvents
import app.flow2.RunnerBlock
import app.flow2.SelectorLambda
import app.avatars.ComposeLambda
import app.lambdas2.MultiTaskThunk
import ui.pointer.PointerEventScope
import kotlin.jvm.internal.Ref

class PointerInputLambda(private val state: ConversationChannelUnknownCreator, private val kind: Int) : PointerInputEventHandler {

    override suspend fun PointerEventScope.invoke() {
        // Only kind 0 takes the runner branch, so values such as 1 or -3 all go to gesture
        // detection.
        if (kind != 0) {
            PointerEvents.detectGestures(
                this,
                null,
                FeedCommentCreator(state, null),
                DispatchingFunction(state, 26)
            )
        } else {
            val multiTask = MultiTaskThunk(state, 15)
            val composeLambda = ComposeLambda(state, 22)
            // A new Ref.LongRef, starting at 0, is made on every invoke, so the runner gets no
            // long value carried over from an earlier run.
            CoroutineUtils.runInContext(this,
                RunnerBlock(
                    ConstantLambda.TRUE_LAMBDA,
                    Ref.LongRef(),
                    null,
                    SelectorLambda(ConfigCheckLambda.INSTANCE_DEFAULT, 0),
                    composeLambda,
                    ConstantLambda.UNIT_LAMBDA,
                    ArgLambda(0, multiTask),
                    null
                )
            )
        }
    }
}
