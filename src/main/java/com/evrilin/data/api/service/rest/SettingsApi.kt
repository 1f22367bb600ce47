/*
 * Declares the Retrofit endpoints for per-page settings, plus one global useful-resources lookup.
 * A Retrofit instance builds the implementation, and each leading-slash path resolves against the
 * host of the base URL. The methods use three styles: suspend functions that return the DTO
 * directly, a suspend function that returns Response, and Call objects that the caller must
 * execute or enqueue once.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.BotTimeZoneDto
import com.evrilin.data.api.dto.ChangeLcBehaviorDto
import com.evrilin.data.api.dto.SwitchSmsChannelDto
import com.evrilin.data.api.dto.ToggleNotifyAdminsDto
import com.evrilin.ui.livechat.closeallthreads.data.CloseAllThreadsDto
import com.evrilin.ui.settings.base2.data.UsefulResourcesDto
import com.evrilin.ui.settings.notification.data.PushNotificationSettingsDto

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SettingsApi {

    /**
     * This is a suspend function with a bare DTO return type, so a non-2xx reply surfaces as an
     * exception rather than as a returned value.
     */
    @POST("/mobile/fb{pageId}/settings/setPushNotificationSettings")
    suspend fun setPushNotificationSettings(
        @Path("pageId") pageId: String,
        @Body body: PushNotificationSettingsDto,
    ): PushNotificationSettingsDto

    /**
     * The Response wrapper lets callers read the status and error body without an exception on
     * HTTP errors.
     */
    @GET("/mobile/usefulResources")
    suspend fun getUsefulResources(): Response<UsefulResourcesDto>

    @GET("/mobile/fb{pageId}/settings/getBotTimezone")
    fun getBotTimeZone(
        @Path("pageId") pageId: String,
    ): Call<BotTimeZoneDto>

    @POST("/mobile/fb{pageId}/settings/closeAllThreads")
    fun closeAllThreads(
        @Path("pageId") pageId: String,
    ): Call<CloseAllThreadsDto>

    @POST("/mobile/fb{pageId}/settings/changeLiveChatBehaviour")
    fun changeLcBehavior(
        @Path("pageId") pageId: String,
        @Body body: ChangeLcBehaviorDto,
    ): Call<Any>

    @POST("/mobile/fb{pageId}/settings/switchSmsChannel")
    fun switchSmsChannel(
        @Path("pageId") pageId: String,
        @Body body: SwitchSmsChannelDto,
    ): Call<Any>

    /**
     * No body is sent, so the request carries only the page id, and the resulting state comes back
     * in ToggleNotifyAdminsDto.
     */
    @POST("/mobile/fb{pageId}/settings/toggleNotifyAdminPush")
    fun toggleNotifyAdminPush(
        @Path("pageId") pageId: String,
    ): Call<ToggleNotifyAdminsDto>
}
