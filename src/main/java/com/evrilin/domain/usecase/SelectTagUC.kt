/*
 * Adds a tag to a user on a page, or removes it, via UsersRepository and returns a cold Flow of
 * SelectTagResult. InProgress is emitted before the repository call. Success is emitted when the
 * result reports success, and Error when the result yields an exception.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SelectTagUC @Inject constructor(
    private val repository: UsersRepository
) {
    class Params(
        val pageId: Page.Id,
        val userId: User.Id,
        val tag: UserTagDto,
        val select: Boolean
    )

    operator fun invoke(params: Params): Flow<SelectTagResult> = flow {
        emit(SelectTagResult.InProgress(params.tag, params.select))

        /**
         * A false select flag picks removeTag and a true one picks addTag; both are keyed by the
         * tag's id.
         */
        val result = if (!params.select)
            repository.removeTag(
                params.pageId,
                params.userId,
                params.tag.id
            )
        else
            repository.addTag(
                params.pageId,
                params.userId,
                params.tag.id
            )

        if (result.isSuccess) {
            emit(SelectTagResult.Success(params.tag, params.select))
        }

        result.exceptionOrNull()?.let {
            emit(SelectTagResult.Error(params.tag, params.select, it))
        }
    }
}
