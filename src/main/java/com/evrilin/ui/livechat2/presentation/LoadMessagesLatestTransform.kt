/*
 * Takes an untyped parameter, treats it as LoadMessagesUC.Params and forwards every value from the
 * view model's loadMessagesUC into the supplied collector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadMessagesLatestTransform(
    private val model: MessageListViewModel2
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, params: Any?) {
        // A null or wrongly typed parameter makes the cast throw, and this call suspends until the
        // use case output ends.
        collector.emitAll(model.loadMessagesUC(params as LoadMessagesUC.Params))
    }
}
