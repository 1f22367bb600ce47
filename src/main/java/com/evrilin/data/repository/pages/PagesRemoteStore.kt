/*
 * Fetches connected pages through UserApi.pagesConnected on the API dispatcher and keeps only the
 * response's pages list, wrapped in a Result by executeAsResult.
 */
package com.evrilin.data.repository.pages

import com.evrilin.data.api.dto.toBo
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PagesRemoteStore @Inject constructor(
    private val userApi: UserApi,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher,
) {
    suspend fun getConnectedPages(): Result<List<Page>> = withContext(apiDispatcher) {
        userApi
            .pagesConnected()
            .executeAsResult { it.pages }
    }
}
