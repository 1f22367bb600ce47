/*
 * Covers account-level calls that are not tied to one page: push token registration, connected
 * pages, own profile, a feature flag and Facebook page listing and connection. It also has one
 * page-scoped permission refresh. All methods return Retrofit Calls that the caller executes or
 * enqueues.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ConnectFbPageRequestDto
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.FbPageConnectionsDto
import com.evrilin.data.api.dto.FeatureToggleDto
import com.evrilin.data.api.dto.PagesDto
import com.evrilin.data.api.dto.ProfileWrapperDto
import com.evrilin.data.api.dto.PushTokenDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    @POST("/mobile/user/updatePushToken")
    fun updatePushToken(@Body pushToken: PushTokenDto): Call<Unit>

    @GET("/mobile/user/pagesConnected")
    fun pagesConnected(): Call<PagesDto>

    @GET("/mobile/user/selfProfile")
    fun selfProfile(): Call<ProfileWrapperDto>

    /**
     * This is the only page-scoped path here, and the page id joins fb directly, so 42 becomes
     * /mobile/fb42/refreshPermissions.
     */
    @POST("/mobile/fb{pageId}/refreshPermissions")
    fun refreshPermissions(@Path("pageId") pageId: String, @Body userInfo: FbAuthDataDto): Call<Unit>

    @GET("/mobile/user/tikTokEnabled")
    fun isTikTokEnabled(): Call<FeatureToggleDto>

    @GET("/mobile/user/fbPages")
    fun fbPages(): Call<FbPageConnectionsDto>

    /**
     * The page to connect travels in the request body, not in the path.
     */
    @POST("/mobile/user/connectFbPage")
    fun connectFbPage(@Body request: ConnectFbPageRequestDto): Call<Unit>
}
