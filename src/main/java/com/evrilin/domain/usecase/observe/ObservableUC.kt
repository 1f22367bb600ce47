package com.evrilin.domain.usecase.observe

import com.evrilin.kotlin.ex.ConflatedSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

abstract class ObservableUC<Params, Out> {
    protected val channel = ConflatedSharedFlow<Params>()

    /**
     * transformLatest cancels the flow built for earlier params whenever new params arrive, so
     * only results for the most recent params are emitted.
     */
    open val flow: Flow<Out> = channel.transformLatest { params ->
        createFlow(params).let { flow ->
            emitAll(flow)
        }
    }

    /**
     * Invokes the UseCase.
     * If the UseCase is not currently running, it will start.
     * If the UseCase is already running, its [params] will be updated and the new result will be published.
     * */
    operator fun invoke(params: Params): Boolean = channel.tryEmit(params)

    /**
     * Called again for every new params value.
     */
    protected abstract suspend fun createFlow(params: Params): Flow<Out>
}
