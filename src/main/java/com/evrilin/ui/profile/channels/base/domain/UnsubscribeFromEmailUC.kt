/*
 * Runs the repository's email unsubscribe for one page subscriber and reports progress as a flow
 * of ContentBo states. Each collection repeats the call and emits Loading before the outcome.
 */
package com.evrilin.ui.profile.channels.base.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnsubscribeFromEmailUC @Inject constructor(
    private val repository: UsersRepository,
) {

    operator fun invoke(pageId: Page.Id, subscriberId: User.Id): Flow<ContentBo<Any>> = flow {
        emit(ContentBo.Loading)
        val result = repository.unsubscribeFromEmail(pageId, subscriberId)
        // The success check comes first, so Data is emitted before any Error check.
        if (result.isSuccess) emit(ContentBo.Data(result.value))
        // Any exception carried by the result becomes an Error emission.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}
