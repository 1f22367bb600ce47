/*
 * Loads quick campaigns for a page from AutomationApi and converts the response into domain
 * objects. Each load runs on the injected API dispatcher. The response goes through
 * executeAsResult into a Result, and any failure is then rewritten by mapAutomationErrors. Callers
 * get back a Result rather than a thrown exception.
 */
package com.evrilin.ui.automations.templates.data

import com.evrilin.data.api.service.rest.automation.AutomationApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.defaultreply.common.domain.checkDefaultReplyError
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo
import com.evrilin.ui.automations.templates.domain.models.toBo
import com.evrilin.util.Result
import com.evrilin.util.createFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TemplatesRepository @Inject constructor(
        private val api: AutomationApi,
        @ApiDispatcher
        private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Converts every DTO to a business object and keeps only campaigns whose channelIds include
     * Instagram or Facebook. A campaign with only TikTok is dropped, while one listing Facebook
     * and TikTok is kept.
     */
    suspend fun loadQuickCampaigns(pageId: Page.Id): Result<List<QuickCampaignBo>> = withContext(dispatcher) {
        api.quickCampaignsList(pageId.asStringId())
                .executeAsResult { dto ->
                    dto.quickCampaigns
                            .map { it.toBo() }
                            .filter { it.channelIds.contains(ChannelId.Instagram) || it.channelIds.contains(ChannelId.Facebook) }
                }
                .mapAutomationErrors()
    }

    /**
     * Fetches one campaign by id and applies no channel filter, unlike the list load above.
     */
    suspend fun loadQuickCampaign(pageId: Page.Id, campaignId: Long): Result<QuickCampaignBo> = withContext(dispatcher) {
        api.quickCampaign(pageId.asStringId(), campaignId)
                .executeAsResult { dto ->
                    dto.quickCampaign.toBo()
                }
                .mapAutomationErrors()
    }

    // Passes successes through and maps a failure to the automation and default reply errors.
    private fun <T> Result<T>.mapAutomationErrors(): Result<T> {
        if (isSuccess) {
            return this
        }
        check(!isSuccess) { "Result is success" }
        // requireNotNull throws IllegalArgumentException if a failed Result carries no exception.
        val error = requireNotNull(exceptionOrNull())
        // The error goes through checkAutomationsError first, and its output is then given to
        // checkDefaultReplyError. Swapping the two calls changes which mapping applies first.
        return Result(createFailure(error.checkAutomationsError().checkDefaultReplyError()))
    }
}
