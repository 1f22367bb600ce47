/*
 * Handles a failed assistant request. If the view model yields a result item for its current
 * instruction, an analytics error event is tracked with the account and action type; if not,
 * tracking is skipped. In both cases the resultFlow step is then replaced by an ErrorState holding
 * the throwable.
 */
package app.livechat.aiassistant

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toTypeParam
import com.mobile.analytics.generated.LcAiAssistant

class AssistantErrorLambda(private val viewModel: LivechatAiAssistantViewModel) {

    suspend fun invoke(e: Throwable){
        viewModel.getResultItem(viewModel.instruction)?.let { resultItem ->
            viewModel.analyticsTracker.track(
                LcAiAssistant.ErrorEvent(
                    accountIdParam = viewModel.params.pageId.toAccountIdParam(),
                    aiActionTypeParam = resultItem.toTypeParam()
                )
            )
        }
        with(viewModel.resultFlow) {
            val oldValue = value
            val newValue = oldValue.withStep(ErrorState(e))
            value = newValue
        }
    }
}
