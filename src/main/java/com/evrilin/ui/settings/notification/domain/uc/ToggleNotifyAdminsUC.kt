/*
 * Toggles admin notification for a page through the repository and reports the outcome as
 * ContentBo items in a flow.
 */
package com.evrilin.ui.settings.notification.domain.uc

import com.evrilin.data.api.dto.ToggleNotifyAdminsDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToggleNotifyAdminsUC @Inject constructor(
    private val repository: PageRepository
) {

    operator fun invoke(pageId: Page.Id): Flow<ContentBo<ToggleNotifyAdminsDto>> = flow {
        // The repository call runs only when the returned flow is collected, once per collection.
        repository.toggleNotifyAdmins(pageId).let { result ->
            if (result.isSuccess) emit(ContentBo.Data(result.value))
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }
    }
}
