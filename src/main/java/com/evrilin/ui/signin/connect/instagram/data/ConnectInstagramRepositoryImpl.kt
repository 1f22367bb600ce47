/*
 * Wraps the two Instagram API calls in flows for the domain layer. Each flow emits Loading first,
 * then Data on success or Error carrying the exception that tryForResult captured. The URL flow
 * runs its work on the injected API dispatcher and turns the server's answer into a full URL by
 * prefixing the endpoint base.
 */
package com.evrilin.ui.signin.connect.instagram.data

import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ConnectInstagramRepositoryImpl @Inject constructor(
    private val api: ConnectInstagramApi,
    private val apiEndpointProvider: ApiEndpointProvider,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : ConnectInstagramRepository {

    override fun loadInstagramAuthUrl(pageId: Page.Id?, type: InstagramConnectionType): Flow<ContentBo<String>> =
        flow {
            emit(ContentBo.Loading)
            // tryForResult wraps the call; its result is checked for success here and for an
            // exception below.
            val result = tryForResult {
                api.loadInstagramOAuthUrl(pageId?.asStringId(), type.asQueryParam())
            }
            if (result.isSuccess) {
                // The returned value is appended to the endpoint base, and force_login is added
                // with "&", so the value must already carry a query string, as in base + path?a=1
                // + &force_login=true.
                emit(ContentBo.Data(apiEndpointProvider.url + result.value.value + "&force_login=true"))
            }
            // After a success no exception is present, so only one of Data or Error is emitted.
            result.exceptionOrNull()?.let {
                emit(ContentBo.Error(it))
            }
        }.flowOn(apiDispatcher)

    override fun signInWithInstagram(params: Map<String, String>): Flow<ContentBo<InstagramConnectionBo>> =
        flow {
            emit(ContentBo.Loading)
            val result = tryForResult {
                api.signInWithInstagram(params)
            }
            if (result.isSuccess) {
                // toBo maps the response DTO into the domain model.
                emit(ContentBo.Data(result.value.toBo()))
            }
            result.exceptionOrNull()?.let {
                emit(ContentBo.Error(it))
            }
        }

    /**
     * This value fills the use_case parameter; the exhaustive when stops compilation if a new
     * connection type is left unmapped.
     */
    private fun InstagramConnectionType.asQueryParam() = when (this) {
        InstagramConnectionType.Connect -> "connect"
        InstagramConnectionType.UpdatePermissions -> "updatePermissions"
    }

}
