/*
 * Fetches invite details for a code as a flow that emits Loading first, then Data with the mapped
 * info on success, and Error for any exception after it has passed through checkInviteError. The
 * request and every emission run on the injected API dispatcher.
 */
package com.evrilin.ui.invite.accept.domain

import com.evrilin.data.api.service.rest.InvitationApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.invite.accept.data.InviteInfoDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * UC for obtaining basic info about the invite, such as the account name and the role(admin, viewer, etc.)
 */
class GetInviteInfoUC @Inject constructor(
    private val invitationApi: InvitationApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(code: String): Flow<ContentBo<InviteInfoDto>> {
        return flow {
            emit(ContentBo.Loading)

            // The mapping lambda takes the response's info and passes it through toBo, which
            // returns the invite DTO unchanged.
            val result = invitationApi.info(code).executeAsResult { it.info.toBo() }
            if (result.isSuccess) {
                emit(ContentBo.Data(result.value))
            }
            result.exceptionOrNull()?.let {
                emit(ContentBo.Error(it.checkInviteError()))
            }

        }.flowOn(dispatcher)
    }
}
