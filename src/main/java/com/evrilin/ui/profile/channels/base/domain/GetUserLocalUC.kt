/*
 * Wraps the repository's local user lookup in a cold flow that reruns the lookup on each
 * collection.
 */
package com.evrilin.ui.profile.channels.base.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserLocalUC @Inject constructor(
    private val repository: UsersRepository,
) {

    operator fun invoke(userId: User.Id): Flow<User> = flow {
        // A null result emits nothing, and the flow just completes.
        repository.getLocalUser(userId)?.let { emit(it) }
    }
}
