/*
 * Declares the sign-in and logout calls: Apple, Google and Facebook sign-in endpoints that each
 * take an X-Platform header, a bodyless logout POST, and a Google token request sent to Google's
 * own host. Every method returns a Call, so nothing is sent until the caller executes or enqueues
 * it.
 */
package app.api

import com.evrilin.data.api.dto.AppleAuthRequestDto
import com.evrilin.data.api.dto.AppleAuthResponseDto
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.FbAuthResponseDto
import com.evrilin.data.api.dto.GoogleAccessTokenResponseDto
import com.evrilin.data.api.dto.GoogleAuthRequestDto
import com.evrilin.data.api.dto.GoogleAuthResponseDto
import com.evrilin.data.api.dto.LogoutStateDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("/mobile/auth/logout")
    fun logout(): Call<LogoutStateDto>

    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    fun fetchGoogleAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("code") authCode: String
    ): Call<GoogleAccessTokenResponseDto>

    /**
     * apple_state travels in the query string while the rest of the Apple data goes in the request
     * body.
     */
    @POST("/mobile/auth/apple")
    fun appleAuth(
        @Header("X-Platform") platform: String,
        @Query("apple_state") state: String,
        @Body requestDto: AppleAuthRequestDto
    ): Call<AppleAuthResponseDto>

    @POST("/mobile/auth/google")
    fun googleAuth(
        @Header("X-Platform") platform: String,
        @Body requestDto: GoogleAuthRequestDto
    ): Call<GoogleAuthResponseDto>

    @POST("/mobile/auth/fb")
    fun facebookAuth(
        @Header("X-Platform") platform: String,
        @Body fbAuthData: FbAuthDataDto
    ): Call<FbAuthResponseDto>
}
