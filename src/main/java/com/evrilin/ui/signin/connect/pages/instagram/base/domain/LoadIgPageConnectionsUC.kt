/*
 * Loads the Instagram page connections as a flow of ContentBo states: Loading first, then either
 * Data holding the mapped domain model or Error holding the failure. The request and all emissions
 * run on the injected API dispatcher through flowOn.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.executeAsResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadIgPageConnectionsUC @Inject constructor(
    private val userApi: UserApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Cold flow: each collector starts its own request.
     */
    operator fun invoke(): Flow<ContentBo<IgPageConnectionsBo>> {
        return flow {
            emit(ContentBo.Loading)

            userApi.igPages().executeAsResult()
                .map { it.toBo() }
                .onSuccess { emit(ContentBo.Data(it)) }
                .onFailure { emit(ContentBo.Error(it)) }
        }.flowOn(dispatcher)
    }

}
