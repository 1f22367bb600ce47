/*
 * Loads the custom field folders for a page as a flow that emits Loading, then Data with the
 * folders or Error with the failure. The cause decides which repository query supplies the
 * folders.
 */
package com.evrilin.ui.profile.fields.edit.domain

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class LoadCufsUC @Inject constructor(
    private val repository: PageRepository,
) {

    operator fun invoke(pageId: Page.Id, cause: EditCufCause) = flow<ContentBo<List<CufFolderBo>>> {
        emit(ContentBo.Loading)
        getCustomFields(pageId, cause)
            .onSuccess { emit(ContentBo.Data(it)) }
            .onFailure { emit(ContentBo.Error(it)) }
    }

    /**
     * Bulk fetches the page's audience-wide fields, and Single fetches the fields of cause.userId;
     * a new EditCufCause subtype needs its own branch here.
     */
    private suspend fun getCustomFields(pageId: Page.Id, cause: EditCufCause) = when (cause) {
        is EditCufCause.Bulk -> repository.getAudienceCustomFields(pageId)
        is EditCufCause.Single -> repository.getUserCustomFields(pageId, cause.userId)
    }
}
