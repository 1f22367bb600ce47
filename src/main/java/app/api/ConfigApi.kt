/*
 * Declares a bodyless GET for the app configuration, returned as an unsent Call.
 */
package app.api

import com.evrilin.data.api.dto.ConfigDto
import retrofit2.Call
import retrofit2.http.GET

interface ConfigApi {

    @GET("/mobile/config")
    fun getConfig(): Call<ConfigDto>
}
