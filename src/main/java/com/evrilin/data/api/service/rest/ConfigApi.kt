/*
 * Fetches the app configuration through one Retrofit call.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ConfigDto
import retrofit2.Call
import retrofit2.http.GET

interface ConfigApi {

    @GET("/mobile/config")
    fun data(): Call<ConfigDto>

}
