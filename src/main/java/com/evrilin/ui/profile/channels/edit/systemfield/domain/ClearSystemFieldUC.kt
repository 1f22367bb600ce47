/*
 * Turns the repository call that clears a named field for a subscriber on a page into a cold Flow
 * of ContentBo states: Loading first, then Data(Unit) when the result reports success, and Error
 * when it holds an exception.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearSystemFieldUC @Inject constructor(private val repository: UsersRepository) {

    /**
     * Nothing runs until the flow is collected, and each new collection calls the repository
     * again.
     */
    operator fun invoke(pageId: Page.Id, subscriberId: User.Id, field: String): Flow<ContentBo<Unit>> {
        return flow {
            emit(ContentBo.Loading)

            val result = repository.clearSystemField(pageId, subscriberId, field)
            if (result.isSuccess) {
                result.value
                emit(ContentBo.Data(Unit))
            }
            // This check is separate from isSuccess, so each check alone decides whether its state
            // is emitted.
            result.exceptionOrNull()?.also { emit(ContentBo.Error(it)) }
        }
    }

}
