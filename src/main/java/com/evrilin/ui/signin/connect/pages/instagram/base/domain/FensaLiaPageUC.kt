/*
 * Wraps one page-connect call to UserApi as a cold Flow. It emits Loading, then Data(Unit) on
 * success, or an Error mapped through checkFensaLiaError on failure. The request runs again each
 * time the flow is collected.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

import com.evrilin.data.api.dto.FensaLiaPageRequestDto
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FensaLiaPageUC @Inject constructor(
    private val userApi: UserApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * When accountId is null, the request DTO gets a null account string.
     */
    operator fun invoke(fbPageId: String, accountId: Page.Id?): Flow<ContentBo<Unit>> {
        return flow {
            emit(ContentBo.Loading)
            val result = userApi.fensaLiaPage(
                FensaLiaPageRequestDto(
                    fbPageId,
                    accountId?.asStringId()
                )
            ).executeAsResult()
            if (result.isSuccess) emit(ContentBo.Data(Unit))
            // Failures go through checkFensaLiaError, so known Instagram titles arrive as
            // FensaLiaError subtypes and everything else as the original throwable.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkFensaLiaError())) }
        }.flowOn(dispatcher)
    }
}
