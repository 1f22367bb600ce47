/*
 * Turns skipping of story replies on or off for a page through
 * DefaultReplyApi.switchSkipStoryReplies and reports the outcome as a Flow of ContentBo. flowOn
 * moves the request onto the injected @ApiDispatcher dispatcher. Each collection sends one request
 * and emits Loading followed by either Data or Error.
 */
package com.evrilin.ui.automations.defaultreply.trigger.domain

import com.evrilin.data.api.dto.defaultreply.SwitchSkipStoryRepliesRequestDto
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.defaultreply.common.domain.checkDefaultReplyError

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SwitchSkipStoryRepliesUC @Inject constructor(
    private val api: DefaultReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Emits Loading, then Data with the requested flag once the server accepted it (the reply has
     * no body), or Error mapped as the other default-reply calls map it.
     */
    operator fun invoke(params: Params): Flow<ContentBo<Boolean>> = flow {
        emit(ContentBo.Loading)
        // The body holds only the requested flag, so the same call serves both turning skipping on
        // and turning it off.
        val result = api.switchSkipStoryReplies(
            pageId = params.pageId.asStringId(),
            body = SwitchSkipStoryRepliesRequestDto(isEnabled = params.isEnabled),
        ).executeAsResult()
        // On success the emitted value is the flag that was sent, since the reply has no body to
        // read. For example, isEnabled = false emits Data(false).
        result.onSuccess {
            emit(ContentBo.Data(params.isEnabled))
        }
        result.exceptionOrNull()?.let {
            // Failures go through the same two error mappers, in the same order, as the type
            // change does.
            emit(ContentBo.Error(it.checkAutomationsError().checkDefaultReplyError()))
        }
    }.flowOn(dispatcher)

    /**
     * Which page to change, and whether story replies should be skipped there.
     */
    data class Params(
        val pageId: Page.Id,
        val isEnabled: Boolean,
    )
}
