package app.ui.misc

import app.fennoza.DelegatingFlow
import app.flow.ops.PageSourceRef
import app.flow.ops.SendParams
import app.flow.ops.SequenceSendLambda
import kotlinx.coroutines.flow.Flow

/**
 * Builds the flow for the given params through [repository]; both [caseId] values behave the same.
 */
class FlowBuilderLambda(
    private val caseId: Int,
    private val repository: PageSourceRef,
) : suspend (SendParams) -> Flow<Any?> {
    /**
     * Each call builds a new DelegatingFlow around a SequenceSendLambda of p1 and repository,
     * passing null as the third argument.
     */
    override suspend operator fun invoke(p1: SendParams): Flow<Any?> = DelegatingFlow(
        SequenceSendLambda(
            p1,
            repository,
        )::invoke,
    )
}
