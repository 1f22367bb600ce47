/*
 * Declares Retrofit endpoints at user level: connected pages, push token, own profile, page
 * permission refresh and a TikTok toggle. Every method returns a Call that the caller executes or
 * enqueues. Only refreshPermissions is scoped to a page, through the fb{pageId} path segment.
 */
package app.api

import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.FeatureToggleDto
import com.evrilin.data.api.dto.PagesDto
import com.evrilin.data.api.dto.ProfileWrapperDto
import com.evrilin.data.api.dto.PushTokenDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("/mobile/user/pagesConnected")
    fun getPagesConnected(@Query("app_store_country") appStoreCountry: String): Call<PagesDto>

    @POST("/mobile/user/updatePushToken")
    fun updatePushToken(@Body pushToken: PushTokenDto): Call<Unit>

    @GET("/mobile/user/selfProfile")
    fun getSelfProfile(): Call<ProfileWrapperDto>

    @POST("/mobile/fb{pageId}/refreshPermissions")
    fun refreshPermissions(@Path("pageId") pageId: String, @Body userInfo: FbAuthDataDto): Call<Unit>

    @GET("/mobile/user/tikTokEnabled")
    fun getTikTokEnabled(): Call<FeatureToggleDto>
}
