/*
 * Fetches a page's admins on the API dispatcher and, on success, stores the current user's role
 * among them in user prefs before returning the list.
 */
package com.evrilin.domain.usecase

import com.evrilin.common.domain.UserRole
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Conversation
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.conversation.assign.domain.toBo
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoadAndSafeActiveManagerRoleUC @Inject constructor(
    private val api: LiveChatApi,
    private val prefs: UserPrefs,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(conversationId: Conversation.Id): Result<List<ManagerDto>> =
        withContext(apiDispatcher) {
            // Only the page part of the conversation id is sent; executeAsResult yields either the
            // admins mapped through toBo or a failure, as a Result.
            val managers = executeAsResult(api.admins(conversationId.pageId.asStringId())) {
                it.admins.map { dto -> dto.toBo() }
            }

            // The role is stored even when the current user is not among the admins (null role)
            managers.onSuccess { list ->
                val role = list.firstOrNull { it.id == prefs.myId }?.userRole
                prefs.lastActiveManagerRole = UserRole.of(role)
            }

            // On failure the stored role is left as it was, and the failure is returned unchanged.
            managers
        }
}
