/*
 * Fetches the user's Facebook pages from UserApi and exposes them as a flow of ContentBo states,
 * with flowOn running the work on the injected dispatcher. It emits Loading, then Data holding
 * each DTO mapped through toBo, or Error carrying the request's exception.
 */
package com.evrilin.ui.signin.connect.pages.facebook.domain

import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadFbPageConnectionsUC @Inject constructor(
    private val userApi: UserApi,
    @ApiDispatcher
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<ContentBo<List<FbPageConnectionBo>>> = flow {
        emit(ContentBo.Loading)

        val response = userApi.fbPages()
            .executeAsResult()
        // On failure the original failure value is carried over unchanged
        val result: Result<List<FbPageConnectionBo>> = if (response.isSuccess) {
            // Mapping keeps the API order, and an empty page list still yields Data with an empty
            // list.
            Result(response.value.fbPages.map { it.toBo() })
        } else {
            Result(response.value)
        }
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }

    }.flowOn(dispatcher)
}
