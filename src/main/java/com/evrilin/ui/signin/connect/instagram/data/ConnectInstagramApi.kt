/*
 * Retrofit calls for fetching an Instagram OAuth URL and finishing Instagram sign-in; both suspend
 * and return the raw Response instead of throwing on HTTP errors.
 */
package com.evrilin.ui.signin.connect.instagram.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConnectInstagramApi {

    @GET("/mobile/user/getInstagramOAuthUrl")
    suspend fun loadInstagramOAuthUrl(
        @Query("account_id") accountId: String?,
        @Query("use_case") useCase: String
    ): Response<InstagramOAuthUrlDto>

    /**
     * Every map entry becomes a query parameter, passed through as given.
     */
    @GET("/mobile/auth/instagramOAuth")
    suspend fun signInWithInstagram(@QueryMap params: Map<String, String>): Response<InstagramConnectionDto>

}
