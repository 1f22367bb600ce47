/*
 * Selects, by a kind fixed at construction, how one untyped input becomes work: kind 0 maps
 * outgoing messages to items and returns Unit, kind 3 returns the billing observation as is, and
 * every other kind wraps a collector built from the input and context in a DelegatingFlow.
 */
package app.send

import app.conversation3.SendFileMessageFlowLambda
import app.coroutine.cancel.CoroutineDispatcher
import app.fennoza.DelegatingFlow
import app.flow8.flowOn

private class FlowLambda(private val kind: Int, private val context: ActionContext) {
  suspend fun invoke(input: Any?): Any {
    return when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST") val selections = input as List<OutgoingMessage>
        val users = selections.map { it.toItem() }

        com.bumptech.glide.e_2.u(context.columnScope, users)
        Unit
      }
      1 ->
        DelegatingFlow(
          SendFileMessageFlowLambda(
            context.inboxDependencies,
            input as ConnectStateWithError,
          ),
        )

      2 -> {
        val replaceAction = input as ConfirmChannelReplaceAction
        val repository = context.replaceRepository
        val action = ConfirmReplaceCollector(replaceAction, repository)

        // The cast throws if the repository's dispatcher is not a CoroutineDispatcher; otherwise
        // collection moves onto that dispatcher.
        DelegatingFlow(action).flowOn(repository.dispatcher as CoroutineDispatcher)
      }
      3 -> context.billing.observe(input as ToolbarIconType)
      4 -> {
        val actionRequest = input as ActionRequest
        DelegatingFlow(ChannelCollector(actionRequest, context.selectionState))
      }
      else -> DelegatingFlow(ActivateFlowCoroutine(input as PlanTier, context.saveCoroutine))
    }
  }
}
