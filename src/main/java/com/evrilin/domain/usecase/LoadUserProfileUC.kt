/*
 * Loads one user's profile within a page as a cold flow: a Loading state, then Data when the
 * repository result succeeds and Error when it carries an exception.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadUserProfileUC @Inject constructor(
    private val repository: UsersRepository,
) {

    operator fun invoke(params: Params): Flow<UserProfileResult> =
        flow {
            emit(UserProfileResult.Loading)

            val result = repository.getUserProfile(params.pageId, params.userId)
            if (result.isSuccess) {
                emit(UserProfileResult.Data(result.value))
            }
            result.exceptionOrNull()?.let { emit(UserProfileResult.Error(it)) }
        }

    /**
     * Page and user ids travel together because the repository lookup needs both.
     */
    class Params(val pageId: Page.Id, val userId: User.Id)
}
