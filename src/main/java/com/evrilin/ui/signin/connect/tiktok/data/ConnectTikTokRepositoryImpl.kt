/*
 * Wraps the TikTok APIs in cold flows that emit ContentBo states for the UI. Each call emits
 * Loading first, then runs the request and turns the Result into a Data or an Error item. Nothing
 * runs until a collector subscribes, and each new collection repeats the request. The injected
 * endpoint provider supplies the host that is put in front of the relative OAuth path.
 */
package com.evrilin.ui.signin.connect.tiktok.data

import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ex.tryForResult
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ConnectTikTokRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
    private val connectTikTokApi: ConnectTikTokApi,
    private val apiEndpointProvider: ApiEndpointProvider,
    @ApiDispatcher
    private val apiDispatcher: CoroutineDispatcher,
) : ConnectTikTokRepository {

    /**
     * Only this flow is moved onto apiDispatcher, so both the request and the emissions run there
     * rather than in the collector's context.
     */
    override fun loadTikTokFeatureToggle(): Flow<ContentBo<Boolean>> = flow<ContentBo<Boolean>> {
        emit(ContentBo.Loading)
        userApi.isTikTokEnabled()
            .executeAsResult()
            .onSuccess {
                emit(ContentBo.Data(it.enabled))
            }
            .exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }.flowOn(apiDispatcher)

    override fun loadTikTokConnectionUrl(pageId: Page.Id?): Flow<ContentBo<String>> = flow<ContentBo<String>> {
        emit(ContentBo.Loading)
        // Passing null here sends no account_id, which lets the same endpoint serve calls made
        // with and without a page.
        tryForResult { connectTikTokApi.loadTikTokOAuthUrl(pageId?.asStringId()) }
            .onSuccess {
                // The server value is appended to the base URL by plain string concatenation with
                // no separator added; for example, base "H" and value "/auth?x=1" give
                // "H/auth?x=1".
                emit(ContentBo.Data(apiEndpointProvider.url + it.value))
            }
            .exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    override fun signInWithTikTok(
        params: Map<String, String>
    ): Flow<ContentBo<TikTokConnectionBo>> = flow<ContentBo<TikTokConnectionBo>> {
        emit(ContentBo.Loading)
        // The params map is passed through unchanged, and each entry becomes one query parameter
        // of the tiktokOAuth request.
        tryForResult { connectTikTokApi.signInWithTikTok(params) }
            .onSuccess { emit(ContentBo.Data(it.toBo())) }
            .exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}
