/*
 * Asks the server for update-screen info for a given app version string.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.AppUpdateInfoDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Sent as the platform query value whenever Kotlin callers omit that argument.
 */
private const val PLATFORM_ANDROID_ID = 3

interface UpdateScreenApi {

    @GET("/mobile/updateScreen/info")
    fun getAppUpdateInfo(
        @Query("app_version") version: String,
        @Query("platform") platform: Int = PLATFORM_ANDROID_ID,
    ): Call<AppUpdateInfoDto>
}
