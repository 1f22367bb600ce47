/*
 * Emits Loading, then turns the connected-pages lookup into either a direction for sign-in or an
 * Error.
 */
package com.evrilin.ui.signin.base.domain

import com.evrilin.data.repository.pages.PagesRemoteStore
import com.evrilin.domain.entity.ContentBo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAuthFlowDirectionUC @Inject constructor(
    private val repository: PagesRemoteStore,
) {

    operator fun invoke(): Flow<ContentBo<AuthFlowDirection>> = flow {
        emit(ContentBo.Loading)
        repository.getConnectedPages().apply {
            if (isSuccess) {
                // An empty page list sends the user to CreateAccount; one or more pages means
                // Completed.
                val direction = if (value.isEmpty()) {
                    AuthFlowDirection.CreateAccount
                } else AuthFlowDirection.Completed
                emit(ContentBo.Data(direction))
            }
            // This runs after the success branch, so a failed lookup emits only Error.
            exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }
    }
}
