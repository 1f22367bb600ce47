/*
 * Declares the Retrofit endpoint that fetches home data for one page.
 */
package com.evrilin.ui.home.data

import retrofit2.http.GET
import retrofit2.http.Path

interface HomeApi {

    @GET("/mobile/fb{pageId}/home/data")
    suspend fun homeData(@Path("pageId") pageId: String): HomeDataResponseDto
}
