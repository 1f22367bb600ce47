/*
 * Deletes a subscriber's data for a page and reports progress as a flow: Loading first, then
 * either Data(Unit) on success or Error carrying the exception.
 */
package com.evrilin.ui.profile.base.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteUserDataUC @Inject constructor(
    private val repository: UsersRepository,
) {

    operator fun invoke(pageId: Page.Id, subscriberId: User.Id): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)
        val result = repository.deleteUserData(pageId, subscriberId)
        if (result.isSuccess) {
            emit(ContentBo.Data(Unit))
        }
        // Emits only on failure, because a successful result has no exception.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}
