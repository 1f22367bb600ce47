/*
 * Loads an automation flow for a page-name request and routes load failures for the owning trigger
 * view model; load wraps a FetchFlowLambda in BlockFlow, with upstream work moved onto the
 * repository dispatcher by flowOn.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.automation

import app.automation.flow.FetchFlowLambda
import app.automation.flow.PageNameRequest
import app.flow.BlockFlow
import app.ui.dialog.AppErrorComposeModel
import app.ui.result.toErrorModel
import app.ui.sizing.SizeMode
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class FlowLoadLambda(
    private val owner: AutomationTriggerViewModel
) {

    fun load(request: PageNameRequest): Flow<AutomationFlowState?> {
        val resultFlow = BlockFlow(FetchFlowLambda(owner.repository, request, null))
            .flowOn(owner.repository.dispatcher)
        return resultFlow
    }

    suspend fun handleError(error: Throwable) {
        // IO failures become a full-size error dialog; any other error opens the web view for the
        // owner's triggerName instead.
        if (error is IOException) {
            owner.host.dialogEventsSource.k(AppErrorComposeModel(error.toErrorModel(SizeMode.FILL)))
        } else {
            owner.host.openWebView(owner.triggerName)
        }
    }
}
