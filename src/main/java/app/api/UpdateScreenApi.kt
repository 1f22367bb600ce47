/*
 * Fetches update-screen info for an app version and an integer platform code, returning a Call
 * that the caller runs.
 */
package app.api

import com.evrilin.data.api.dto.AppUpdateInfoDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateScreenApi {
    @GET("/mobile/updateScreen/info")
    fun getUpdateInfo(
        @Query("app_version") version: String,
        @Query("platform") platform: Int
    ): Call<AppUpdateInfoDto>
}
