/*
 * Adds a user to a sequence on a page, or removes the user from it, through UsersRepository, and
 * reports the outcome as a Flow of SelectSequenceResult. Each collector first gets InProgress.
 * Then, once the repository call returns, it gets Success or Error, built from the same sequence
 * and select flag.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SelectSequenceUC @Inject constructor(
    private val repository: UsersRepository
) {
    data class Params(
        val pageId: Page.Id,
        val userId: User.Id,
        val sequence: SequenceSpecDto,
        val select: Boolean
    )

    /**
     * The flow builder is cold, so the repository call runs again each time the returned Flow is
     * collected, not when invoke is called.
     */
    operator fun invoke(params: Params): Flow<SelectSequenceResult> = flow {
        emit(SelectSequenceResult.InProgress(params.sequence, params.select))

        val result = if (!params.select)
            repository.removeFromSequence(
                params.pageId,
                params.userId,
                params.sequence.id
            )
        else
            repository.addToSequence(
                params.pageId,
                params.userId,
                params.sequence.id
            )

        if (result.isSuccess) {
            result.value
            emit(SelectSequenceResult.Success(params.sequence, params.select))
        }

        result.exceptionOrNull()?.let {
            emit(SelectSequenceResult.Error(params.sequence, params.select, it))
        }
    }
}
