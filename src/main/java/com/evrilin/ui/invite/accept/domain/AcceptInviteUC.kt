/*
 * Joins an invitation by its code and reports progress as a cold flow. The flow emits Loading
 * first, then either Data built from the join response or Error. flowOn runs the whole block,
 * network call included, on the API dispatcher. On success, the returned page is saved to the
 * local pages store before Data is emitted.
 */
package com.evrilin.ui.invite.accept.domain

import com.evrilin.data.api.dto.toBo
import com.evrilin.data.api.service.rest.InvitationApi
import com.evrilin.data.repository.pages.PagesLocalStore
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.invite.accept.data.InviteJoinRequestDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AcceptInviteUC @Inject constructor(
    private val invitationApi: InvitationApi,
    private val pagesLocalStore: PagesLocalStore,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(code: String): Flow<ContentBo<AcceptInviteBo>> {
        return flow {
            // Each new collection runs the block again and sends a fresh join request.
            emit(ContentBo.Loading)

            val result = invitationApi.join(InviteJoinRequestDto(code)).executeAsResult()
            if (result.isSuccess) {
                val dto = result.value.also {
                    pagesLocalStore.save(it.page)
                }
                emit(ContentBo.Data(AcceptInviteBo(dto.page, dto.currentRole, dto.alreadyConnected)))
            }
            // On success, exceptionOrNull is null, so only one of Data or Error is emitted; on
            // failure, the throwable is passed through checkInviteError first.
            result.exceptionOrNull()?.let {
                emit(ContentBo.Error(it.checkInviteError()))
            }
        }.flowOn(dispatcher)
    }
}
