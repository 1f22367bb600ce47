package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LimiterToLoadParamsFlow(
    private val upstream: Flow<Limiter?>,
    private val model: MessageListViewModel,
) : Flow<LoadMessagesUC.Params> {
    /**
     * A null limiter is passed on as Limiter.NULL; each upstream limiter yields exactly one params
     * value, in order.
     */
    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        upstream.collect { limiter ->
            collector.emit(model.getLaterMessagesLoadParams(limiter ?: Limiter.NULL))
        }
    }
}
