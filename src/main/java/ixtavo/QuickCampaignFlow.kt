/*
 * Loads one quick campaign for a page and reports through a flow collector. It emits NoContent
 * first, then the loaded campaign as AcceptInviteEvent on success, and Error for any exception the
 * result carries.
 */
package ixtavo

import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo
import com.evrilin.util.Result

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import oz.GetQuickCampaignBlock
import com.evrilin.ui.automations.templates.data.TemplatesRepository

import app.dispatch5.TemplatesUseCase

class QuickCampaignFlow(
    private val repository: TemplatesUseCase,
    private val params: IxtaVoParams,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        flowCollector.emit(NoContent)
        // The cast throws ClassCastException if the use case holds another repository type, after
        // NoContent has already been emitted.
        val templatesRepository = repository.templatesRepository as TemplatesRepository
        val quickCampaignBoResult = withContext(
            templatesRepository.dispatcher,
            GetQuickCampaignBlock(templatesRepository, params.pageId, params.campaignId, null)
        ) as Result<*>
        if (quickCampaignBoResult.isSuccess()) {
            flowCollector.emit(AcceptInviteEvent(quickCampaignBoResult.value as QuickCampaignBo))
        }
        quickCampaignBoResult.exceptionOrNull()?.let { flowCollector.emit(Error(it)) }
    }
}
