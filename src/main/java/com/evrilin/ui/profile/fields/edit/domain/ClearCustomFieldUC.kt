/*
 * Clears one custom field of a subscriber on a page as a flow that emits Loading, then Data(Unit)
 * on success or Error with the repository's failure.
 */
package com.evrilin.ui.profile.fields.edit.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class ClearCustomFieldUC @Inject constructor(
    private val repository: UsersRepository,
) {

    operator fun invoke(pageId: Page.Id, subscriberId: User.Id, fieldId: String) = flow<ContentBo<Unit>> {
        emit(ContentBo.Loading)
        // The request runs only when the flow is collected, and runs again on each new collection.
        repository.clearCustomField(pageId, subscriberId, fieldId)
            .onSuccess { emit(ContentBo.Data(Unit)) }
            .onFailure { emit(ContentBo.Error(it)) }
    }
}
