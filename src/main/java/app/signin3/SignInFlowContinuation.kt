/*
 * Body of the view model's transformLatest steps, chosen by kind: kind 0 emits everything the
 * repository loads for the given access-token params, and any other kind emits the analytics
 * call's flow.
 */
package app.signin3

import app.flow.ops.AccessTokenParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SignInFlowContinuation(
    private val kind: Int,
    private val viewModel: SignInViewModel,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>, input: Any?) {
        when (kind) {
            0 -> flowCollector.emitAll(
                viewModel.repository.loadFor(input as AccessTokenParams)
            )
            else -> flowCollector.emitAll(
                viewModel.analytics.doAnalyticEvent()
            )
        }
    }
}
