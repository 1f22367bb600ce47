/*
 * Wraps one repository load of templates for a page and channel in a cold flow of ContentBo
 * states. It emits Loading before the request so collectors can show progress, and it passes the
 * channel id's name as a string.
 */
package com.evrilin.ui.automations.templates.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.templates.data.TemplatesRepository
import com.evrilin.ui.automations.templates.domain.models.TemplatesBo
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadTemplatesUC @Inject constructor(
   private val repository: TemplatesRepository,
) {
    operator fun invoke(params: Params): Flow<ContentBo<TemplatesBo>> = flow {
        emit(ContentBo.Loading)

        val result: Result<TemplatesBo> = repository.loadTemplates(params.pageId, params.channelId.name)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        // Checked separately from isSuccess, so an Error is emitted whenever the result exposes an
        // exception, whatever the Data branch did.
        val error = result.exceptionOrNull()
        if (error != null) {
            emit(ContentBo.Error(error))
        }
    }

    data class Params(
        val pageId: Page.Id,
        val channelId: ChannelId,
    )
}
