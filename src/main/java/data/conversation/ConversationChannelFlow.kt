/*
 * Exposes a shared flow of Unit signals; each collector sees only the emissions made after it
 * starts collecting.
 */
package data.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ConversationChannelFlow : Flow<Unit> {

    val channel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
    )

    override suspend fun collect(collector: FlowCollector<Unit>) {
        channel.collect(collector)
    }
}
