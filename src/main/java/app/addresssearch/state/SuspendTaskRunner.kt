/*
 * Runs one of five suspending tasks, chosen by the branch number. Its inputs come from four
 * untyped constructor slots and from the receiver passed to run. Each branch casts those slots to
 * the types it needs, so the caller must fill them in the order that branch expects, or a
 * ClassCastException follows. Branch 1 returns the awaited async value and branch 2 returns the
 * awaited future's value. The other branches return Unit.
 */
package app.addresssearch.state

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.concurrent.futures.await
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import app.compose.SnapshotValueProvider
import app.coroutines.SuspendBlock
import app.location2.GeocodingAddress
import app.location.FetchPlaceLambda
import app.location.data.PlaceSearchRepositoryImpl
import app.requests.RequestExecutor
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SuspendTaskRunner(
    private val branch: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? {
        return when (branch) {
            // Branch 0 reads only the third and fourth slots: the view model and the place id.
            0 -> {
                val collector = receiver as FlowCollector<Any?>
                val viewModel = third as AddressSearchConfirmationViewModel
                val placeId = fourth as String
                // The cast needs the concrete repository so that its cache and dispatcher can be
                // read.
                val repository = viewModel.placeSearchRepository as PlaceSearchRepositoryImpl
                // A cached place is emitted directly, otherwise it is fetched on the repository's dispatcher.
                val address: GeocodingAddress = repository.cache[placeId]
                    ?: withContext(
                        repository.dispatcher,
                        FetchPlaceLambda(placeId, repository, null) as suspend CoroutineScope.() -> GeocodingAddress
                    )
                collector.emit(address)
                Unit
            }
            // Starts the block as a child of the receiver scope and waits for it, so a failure in
            // the block is thrown from await. The fourth slot is passed before the third.
            1 -> {
                val scope = receiver as CoroutineScope
                val block = SuspendBlock(first as RequestExecutor, fourth as String, third as String, null, 24)
                scope.async(block = block as suspend CoroutineScope.() -> Any?).await()
            }
            2 -> {
                // Branch 2 takes a worker, its WorkSpec, an updater and a Context. It must get
                // ForegroundInfo before it asks for the notification update, and it throws
                // otherwise.
                val worker = first as ListenableWorker
                val workerClassName = (second as WorkSpec).workerClassName
                val foregroundInfoAsync = worker.foregroundInfoAsync
                val foregroundInfo = n7.z_2.a(foregroundInfoAsync, worker) as ForegroundInfo?
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                Logger.get().debug(v7.m_2.a, "Updating notification for $workerClassName")
                val updater = third as v7.n_2
                val context = fourth as Context
                val id = worker.id
                // Awaits the future returned for the setForegroundAsync request, and its value
                // becomes this branch's result.
                m7.r_2.a(
                    updater.a.a,
                    "setForegroundAsync",
                    com.braze.b1_2(updater, id, foregroundInfo, context, 6)
                ).await()
            }
            3 -> {
                val state = first as i0.z_2
                val onRange = second as Function1<*, *>
                val target = third as x0.r_2
                val range = fourth as IntRange
                // Suspends while collecting the snapshot flow, with a collector built from all
                // four slots; Unit is returned only after collection ends.
                snapshotFlow(SnapshotValueProvider(state, 1))
                    .collect(p0.x_2(state, onRange, target, range, 1))
                Unit
            }
            else -> {
                val state = first as z.d_2<Any?>
                val targetValue = second
                // Returns early when the target equals the value held in e, so the anchors are not
                // read and the settle callback is not called.
                if (targetValue == state.e.value) {
                    return Unit
                }
                // The third and fourth slots are unwrapped through value before the cast. A null
                // onSettled is skipped.
                val anchors = (third as a1.l1_2<*>).value as z.k_2<Any?>
                state.c(targetValue, anchors)
                val onSettled = (fourth as a1.l1_2<*>).value as Function1<Any?, *>?
                onSettled?.invoke(state.d())
                Unit
            }
        }
    }
}
