/*
 * Wraps the TikTok unsubscribe call from UsersRepository in a flow of ContentBo states, starting
 * with Loading so the UI can show progress before the request completes.
 */
package com.evrilin.ui.profile.channels.base.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UnsubscribeFromTikTokUC @Inject constructor(
    private val repository: UsersRepository,
) {
    operator fun invoke(pageId: Page.Id, subscriberId: User.Id): Flow<ContentBo<Any>> = flow {
        emit(ContentBo.Loading)
        val resultUc = repository.unsubscribeFromTikTok(pageId, userId = subscriberId)
        // The repository's success payload is passed on unchanged inside ContentBo.Data, typed
        // only as Any.
        if (resultUc.isSuccess) {
            emit(ContentBo.Data(resultUc.value))
        }
        resultUc.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }
}
