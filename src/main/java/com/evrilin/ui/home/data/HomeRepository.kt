/*
 * Exposes a page's home data as a cold flow that first emits Loading, then either the converted
 * data or the error raised while fetching. The request and the mapping run on the injected API
 * dispatcher.
 */
package com.evrilin.ui.home.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.home.domain.HomeDataBo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRepository @Inject constructor(
    private val api: HomeApi,
    @param:ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) {

    /**
     * Each collection issues a new request.
     */
    fun loadHomeData(pageId: Page.Id): Flow<ContentBo<HomeDataBo>> {
        return flow {
            emit(ContentBo.Loading)

            try {
                val data = api.homeData(pageId.asStringId()).data

                emit(ContentBo.Data(data.toBo()))
            } catch (exception: Throwable) {
                emit(ContentBo.Error(exception))
            }
        }.flowOn(apiDispatcher)
    }
}
