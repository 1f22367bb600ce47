/*
 * Loads one page for a query and reports to a flow collector: NoContent first, then the ChartBo
 * wrapped in AcceptInviteEvent on success, and Error when the result holds an exception.
 */
package chart

import api.PageLoadLambda
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.messaging.AcceptInviteEvent
import state.Error
import app.messaging.NoContent

class PageLoadFlow(
    private val source: ProviderHolder,
    private val pageId: Page.Id,
    private val query: String
)  {

    suspend operator fun invoke(collector : FlowCollector<Any>) {
        collector.emit(NoContent)
        val api = source.source
        val result = withContext(api.dispatcher, PageLoadLambda(api, pageId, query, null)) as Result<*>
        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(result.value as ChartBo))
        }
        // Checked separately from isSuccess, not as an else branch of it.
        val error = result.exceptionOrNull()
        if (error != null) {
            collector.emit(Error(error))
        }
    }
}
