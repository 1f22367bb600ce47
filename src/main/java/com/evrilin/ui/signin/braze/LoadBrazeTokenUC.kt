/*
 * Wraps the Braze token request in a cold flow that emits Loading, calls the API through
 * tryForResult, then reports the token or the error.
 */
package com.evrilin.ui.signin.braze

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.tryForResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class LoadBrazeTokenUC @Inject constructor(
    private val api: BrazeApi,
    @ApiDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Each collection repeats the request, and flowOn moves it onto the injected API dispatcher
     * while collectors keep their own context.
     */
    operator fun invoke(): Flow<ContentBo<String>> = flow {
        emit(ContentBo.Loading)

        val result = tryForResult {
            api.getBrazeAuth()
        }
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.token))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            emit(ContentBo.Error(error))
        }
    }.flowOn(coroutineDispatcher)

}
