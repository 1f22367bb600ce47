/*
 * Wraps a typed collector so untyped values can be emitted into it, pairing each with the tag's
 * path.
 */
package app.automations.list

import app.messaging.ContentBase
import kotlinx.coroutines.flow.FlowCollector
import app.flow.ops.TagParams

// Both kinds emit the same way
class AutomationFlowCollector(
    private val delegate: FlowCollector<Pair<String?, ContentBase>>,
    private val tag: TagParams,
    kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not ContentBase makes this cast throw before anything reaches the
        // delegate.
        delegate.emit(Pair(tag.path, value as ContentBase))
    }
}
