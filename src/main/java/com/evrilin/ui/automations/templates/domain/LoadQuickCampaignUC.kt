/*
 * Wraps the repository's quick campaign lookup in a flow that first reports loading, then emits
 * either the loaded campaign or the failure as content states.
 */
package com.evrilin.ui.automations.templates.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.templates.data.TemplatesRepository
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadQuickCampaignUC @Inject constructor(
    private val repository: TemplatesRepository,
) {
    /**
     * The flow is cold, so nothing runs until it is collected, and each new collection repeats the
     * repository call.
     */
    operator fun invoke(params: Params): Flow<ContentBo<QuickCampaignBo>> = flow {
        emit(ContentBo.Loading)
        repository
            .loadQuickCampaign(params.pageId, params.campaignId)
            .onSuccess { emit(ContentBo.Data(it)) }
            .onFailure { emit(ContentBo.Error(it)) }
    }

    data class Params(
        val pageId: Page.Id,
        val campaignId: Long,
    )
}
