/*
 * Restarts a drag block for every emitted value. The previous job is held in a shared Ref and
 * cancelled with AnchoredDragFinishedSignal, then joined. A new job is then launched for the new
 * value and stored in the same Ref, so the next emission can stop it.
 */
package draggable

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import app.ui.drag.RestartedDragBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AnchoredDragFlowCollector(
    private val previousDrag: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel the running drag and wait for it before starting the next one.
        val job = previousDrag.element
        if (job != null) {
            job.cancel(AnchoredDragFinishedSignal())
            job.join()
        }
        // UNDISPATCHED starts the block at once in the emitting coroutine, up to its first
        // suspension, and the new job is stored before emit returns.
        previousDrag.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = RestartedDragBlock(block, value, scope, null, 1),
        )
    }
}
