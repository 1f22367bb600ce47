package app.messaging

import kotlinx.coroutines.flow.FlowCollector

/**
 * Any kind other than 0 transforms every value.
 */
class TransformingCollector(
    val collector: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the payload of a ConnectedStatus is transformed; the other states are passed on as they are.
                val state = value as ChannelIdCompanion
                val newState = when (state) {
                    is ConnectedStatus -> ConnectedStatus(transform(state.value))
                    is ChatState -> ChatState(state.value)
                    NoContent -> NoContent
                }
                collector.emit(newState)
            }
            else -> collector.emit(transform(value))
        }
    }
}
