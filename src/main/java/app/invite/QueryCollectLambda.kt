/*
 * Turns a query string into one of two flows and emits all their values into the collector. Case 0
 * wraps k_2(14, typedHolder, query, null) and moves its upstream work onto typedHolder.second; any
 * other caseIndex wraps AcceptInviteFlow over objectHolder and runs it on objectHolder.tertiary.
 * Both branches cast query to String, so a non-String query throws ClassCastException before
 * collection starts.
 */
package app.invite

import androidx.lifecycle.k_2
import app.fennoza.DelegatingFlow
import invite.accept.AcceptInviteFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

internal class QueryCollectLambda(
    private val caseIndex: Int,
    private val owner: AcceptInviteViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, query: Any?) {
        when (caseIndex) {
            0 -> {
                val typedHolder = owner.typedHolder
                collector.emitAll(
                    DelegatingFlow(
                        delegate = k_2(14, typedHolder, query as String, null)
                    ).flowOn(typedHolder.second as CoroutineDispatcher)
                )
            }

            else -> {
                val objectHolder = owner.objectHolder
                collector.emitAll(
                    DelegatingFlow(
                        delegate = AcceptInviteFlow(objectHolder, query as String, null)
                    ).flowOn(objectHolder.tertiary as CoroutineDispatcher)
                )
            }
        }
    }
}
