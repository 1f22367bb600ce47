/*
 * Fetches the one-time notification entries for a page and user from the live chat API and
 * converts them into domain objects wrapped in a Result.
 */
package com.evrilin.data.repository.otn

import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.domain.entity.OtnBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.toBo
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@LoggedUserScope
class OtnRepository @Inject constructor(
    private val api: LiveChatApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) {

    /**
     * Switches to the injected API dispatcher so the network call runs off the caller's context.
     * Both ids are sent in string form. Only the otnList of the response is mapped, one entry at a
     * time, through toBo.
     */
    suspend fun getOtnList(pageId: Page.Id, userId: User.Id): Result<List<OtnBo>> = withContext(apiDispatcher) {
        api
            .oneTimeNotifyList(pageId.asStringId(), userId.asStringId())
            .executeAsResult { reasons ->
                reasons.otnList.map { it.toBo() }
            }
    }
}
