/*
 * Retrofit endpoint that fetches a Braze JWT, wrapped in a Response.
 */
package com.evrilin.ui.signin.braze

import retrofit2.Response
import retrofit2.http.GET

interface BrazeApi {
    @GET("mobile/braze/getJwtToken")
    suspend fun getBrazeAuth(): Response<BrazeAuthDto>
}
