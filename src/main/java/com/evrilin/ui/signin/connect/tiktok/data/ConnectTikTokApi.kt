/*
 * Retrofit endpoints for the TikTok sign-in step and for fetching the OAuth URL; both paths start
 * with "/", so they resolve from the base URL's root.
 */
package com.evrilin.ui.signin.connect.tiktok.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConnectTikTokApi {
    @GET("/mobile/auth/tiktokOAuth")
    suspend fun signInWithTikTok(
        @QueryMap params: Map<String, String>
    ): Response<TikTokConnectionDto>

    @GET("/mobile/user/getTikTokOAuthUrl")
    suspend fun loadTikTokOAuthUrl(
        @Query("account_id") accountId: String?
    ): Response<TikTokOAuthUrlDto>
}
