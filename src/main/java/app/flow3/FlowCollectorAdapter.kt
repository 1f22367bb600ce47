/*
 * Routes each value emitted by a flow to one of several targets chosen by actionType, so one
 * collector class serves many collection sites. Each branch casts the target to the type it
 * expects, so the caller must pair actionType with a matching target. Values 0 to 6 have their own
 * branches, and any other number falls to the last one.
 */
package app.flow3

import android.os.Build
import android.view.View
import app.coroutines4.FloatState
import app.datastore.DataStore
import app.datastore.FailedState
import app.holder2.FlexibleHolder
import app.message.flow.ChatStateInitializer
import app.producer.MergingCollector
import app.tasks2.FlowMerger
import factory.PageRepository
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

class FlowCollectorAdapter(
    val target: Any,
    val actionType: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (actionType) {
            0 -> {
                val state = value as SelectionState
                val init = target as FirebaseSessionsInitializer
                init.session = state
                // A flush held back earlier runs once, after the new session is stored and before
                // start is called with the session's id.
                if (init.pending) {
                    init.pending = false
                    init.flush()
                }
                FirebaseSessionsInitializer.start(init, state.data.id, SessionSource.GENERAL)
            }
            1 -> {
                (target as PageRepository).refreshPages()
            }
            2 -> {
                val dataStore = target as DataStore
                // Refreshes only when the current state is not a FailedState.
                if (dataStore.stateHolder.get() !is FailedState) {
                    DataStore.refreshState(dataStore, true)
                }
            }
            3 -> {
                // Nulls are replaced by FlowMerger.NullValue, so the delegate never receives null
                // from this branch.
                val mergerResult = value ?: FlowMerger.NullValue
                val collector = target as MergingCollector
                collector.delegate.emit(mergerResult)
            }
            4 -> {
                val floatValue = (value as Number).toFloat()
                val holder = target as FloatState
                holder.state.floatValue = floatValue
            }
            5 -> {
                val atomicReference = target as AtomicReference<Any?>
                atomicReference.set(value)
            }
            6 -> {
                val title = value as String
                val initializer = target as ChatStateInitializer
                for (callback in initializer.source) {
                    callback.setTitle(title)
                }
            }
            else -> {
                val holder = target as FlexibleHolder
                // On SDK versions below 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.inputMethodManager.startStylusHandwriting(holder.value as View)
                }
            }
        }
    }
}
