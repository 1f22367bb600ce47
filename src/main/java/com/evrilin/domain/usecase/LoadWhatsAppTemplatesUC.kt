/*
 * Fetches the WhatsApp templates available to a user on a page through a cold flow that emits
 * Loading before the repository call and then Data or Error from its result.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadWhatsAppTemplatesUC @Inject constructor(
    private val repository: PageRepository,
) {

    operator fun invoke(params: Params): Flow<ContentBo<List<TemplateDto>>> = flow {
        emit(ContentBo.Loading)

        val result = repository.getWhatsAppTemplates(params.pageId, params.userId)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    /**
     * Both ids go straight to the repository call unchecked.
     */
    class Params(val pageId: Page.Id, val userId: User.Id)
}
