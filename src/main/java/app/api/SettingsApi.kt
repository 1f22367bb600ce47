/*
 * Declares page settings endpoints plus one page-independent resources call, mixing unsent Calls
 * with suspend functions. setPushNotificationSettings decodes its reply straight into the DTO type
 * it sends, so a non-2xx status surfaces as an HttpException, whereas getUsefulResources returns a
 * Response the caller must check.
 */
package app.api

import com.evrilin.data.api.dto.BotTimeZoneDto
import com.evrilin.data.api.dto.ChangeLcBehaviorDto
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

    @GET("/mobile/fb{pageId}/settings/getBotTimezone")
    fun getBotTimezone(@Path("pageId") pageId: String): Call<BotTimeZoneDto>

    @POST("/mobile/fb{pageId}/settings/closeAllThreads")
    fun closeAllThreads(
            @Path("pageId") pageId: String): Call<CloseAllThreadsDto>

    @POST("/mobile/fb{pageId}/settings/setPushNotificationSettings")
    suspend fun setPushNotificationSettings(
            @Path("pageId") pageId: String,
            @Body body: PushNotificationSettingsDto
    ): PushNotificationSettingsDto

    /**
     * The only path in this interface without {pageId}.
     */
    @GET("/mobile/usefulResources")
    suspend fun getUsefulResources(): Response<UsefulResourcesDto>

    @POST("/mobile/fb{pageId}/settings/changeLiveChatBehaviour")
    fun changeLiveChatBehaviour(
            @Path("pageId") pageId: String,
            @Body body: ChangeLcBehaviorDto
    ): Call<Any>
}
