/*
 * Takes an untyped parameter, treats it as ObserveMessagesV2UC.Params and forwards every value
 * from the view model's observeMessagesUC into the supplied collector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ObserveMessagesLatestTransform(
    private val model: MessageListViewModel2
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, params: Any?) {
        // A null or wrongly typed parameter makes the cast throw, and emitAll keeps suspending for
        // as long as the observed output continues.
        collector.emitAll(model.observeMessagesUC(params as ObserveMessagesV2UC.Params))
    }
}
