package app.tiktok.auth

import com.evrilin.ui.signin.connect.tiktok.data.TikTokConnectionDto
import com.evrilin.ui.signin.connect.tiktok.data.TikTokOAuthUrlDto
import eg0.f_2
import eg0.t_2
import eg0.u_2
import retrofit2.Response

interface TikTokAuthApi {
    /**
     * Both calls return the raw Response, so callers check the HTTP status themselves instead of
     * catching an exception.
     */
    @f_2("/mobile/auth/tiktokOAuth")
    suspend fun exchangeTikTokAuth(@u_2 params: Map<String, String>): Response<TikTokConnectionDto>

    @f_2("/mobile/user/getTikTokOAuthUrl")
    suspend fun fetchTikTokOAuthUrl(@t_2("account_id") pageId: String?): Response<TikTokOAuthUrlDto>
}
