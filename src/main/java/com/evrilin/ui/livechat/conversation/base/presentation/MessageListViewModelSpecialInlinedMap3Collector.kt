/*
 * Maps each boolean to a SystemMessagesVisibility through its from factory and forwards it.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap3Collector(
    private val collector: FlowCollector<SystemMessagesVisibility>
) : FlowCollector<Boolean> {
    /**
     * One visibility value is emitted for each input flag.
     */
    override suspend fun emit(value: Boolean) {
        collector.emit(SystemMessagesVisibility.from(value))
    }
}
