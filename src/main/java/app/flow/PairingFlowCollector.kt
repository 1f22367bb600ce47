package app.flow

import app.messaging.AutomationFolder
import app.messaging.LoadResult
import kotlinx.coroutines.flow.FlowCollector

// Both modes pair each emitted value with the folder in the same way.
class PairingFlowCollector(
    private val collector: FlowCollector<Pair<AutomationFolder, LoadResult>>,
    private val folder: AutomationFolder,
    mode: Int
) : FlowCollector<LoadResult> {
    /**
     * The folder is fixed per collector, so every result downstream carries the folder it was
     * loaded for.
     */
    override suspend fun emit(value: LoadResult) {
        collector.emit(folder to value)
    }
}
