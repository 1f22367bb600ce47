/*
 * Connects a Facebook page to the user's account through UserApi and reports progress as a flow of
 * ContentBo states. The flow emits Loading first, then Data or Error from the request, and flowOn
 * moves the request onto the injected API dispatcher.
 */
package com.evrilin.ui.signin.connect.pages.facebook.domain

import com.evrilin.data.api.dto.ConnectFbPageRequestDto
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

class ConnectFbPageUC @Inject constructor(
    private val userApi: UserApi,
    @ApiDispatcher
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(pageId: String, accountId: Page.Id?): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)

        // A null accountId leaves the request's accountId null through the safe call; otherwise
        // its string id is sent.
        val result = userApi.connectFbPage(
            ConnectFbPageRequestDto(
                pageId = pageId,
                accountId = accountId?.asStringId()
            )
        ).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        // Error is emitted whenever the result holds an exception, independent of the success
        // check above.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }.flowOn(dispatcher)
}
