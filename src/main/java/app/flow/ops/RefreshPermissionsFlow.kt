/*
 * Reconnects a page's Facebook authorization and reports the outcome to the collector. With no
 * current access token it logs, emits a RefreshFailure holding an IllegalStateException and stops.
 * Otherwise it sends the token's user id and token through the dao, emits EmptyPageState on
 * success, and emits a RefreshFailure carrying the exception the call returned.
 */
package app.flow.ops

import logging.LogForest
import app.request.TokenProvider
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class RefreshPermissionsFlow(private val permissionsRepo: PageStore, private val pageId: Page.Id) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val accessToken = TokenProvider.currentAccessToken()
        // This early return means no connect request is sent without a token.
        if (accessToken == null) {
            LogForest.forest.error("Refresh permissions: facebook access token is null")
            collector.emit(RefreshFailure(pageId, IllegalStateException("Refresh permissions: facebook access token is null")))
            return
        }
        val fbAuthDataDto = FbAuthDataDto(accessToken.userId, accessToken.token)
        val connectFacebook = permissionsRepo.dao.connectFacebookAuth(pageId, fbAuthDataDto)

        if (connectFacebook.isSuccess) {
            collector.emit(EmptyPageState)
        }

        // This check is separate from the isSuccess check, so a result with an exception is turned
        // into a RefreshFailure for the same page.
        connectFacebook.exceptionOrNull()?.let { exception ->
            val refreshFailure = RefreshFailure(
                pageId = pageId,
                ex = exception
            )
            collector.emit(refreshFailure)
        }
    }
}
