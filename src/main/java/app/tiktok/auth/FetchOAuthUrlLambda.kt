/*
 * Wraps one OAuth URL request as a suspend block, sending the page id as a string, or null when no
 * page is given.
 */
package app.tiktok.auth

import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.tiktok.data.TikTokOAuthUrlDto
import retrofit2.Response

class FetchOAuthUrlLambda(val repository: MetaConnectCallbacks, val pageId: Page.Id?) : suspend () -> Response<TikTokOAuthUrlDto> {

    override suspend operator fun invoke(): Response<TikTokOAuthUrlDto> {
        return repository.api.fetchTikTokOAuthUrl(pageId?.asStringId())
    }

}
