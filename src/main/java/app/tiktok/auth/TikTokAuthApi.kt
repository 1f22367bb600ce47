/*
 * Retrofit declarations for two TikTok endpoints: one returns an OAuth URL for an optional
 * account, the other exchanges callback parameters sent as a query map.
 */
package app.tiktok.auth

import com.evrilin.ui.signin.connect.tiktok.data.TikTokConnectionDto
import com.evrilin.ui.signin.connect.tiktok.data.TikTokOAuthUrlDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Response

interface TikTokAuthApi {
    @GET("/mobile/auth/tiktokOAuth")
    suspend fun exchangeTikTokAuth(@QueryMap params: Map<String, String>): Response<TikTokConnectionDto>

    @GET("/mobile/user/getTikTokOAuthUrl")
    suspend fun fetchTikTokOAuthUrl(@Query("account_id") pageId: String?): Response<TikTokOAuthUrlDto>
}
