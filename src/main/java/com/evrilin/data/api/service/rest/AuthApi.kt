/*
 * Signs in through Facebook, Apple or Google, logs out, and posts a form directly to Google's
 * token endpoint. The four sign-in calls send an X-Platform header that defaults to android. Every
 * method returns a Call that the caller must execute or enqueue.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.AppleAuthRequestDto
import com.evrilin.data.api.dto.AppleAuthResponseDto
import com.evrilin.data.api.dto.AuthDataDto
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

    @POST("/mobile/auth/fb")
    fun fb(
        @Header("X-Platform") platform: String = "android",
        @Body fbAuthData: FbAuthDataDto
    ): Call<FbAuthResponseDto>

    @POST("/mobile/auth/authorize")
    fun authorize(
        @Header("X-Platform") platform: String = "android",
        @Body fbAuthData: FbAuthDataDto
    ): Call<AuthDataDto>

    /**
     * apple_state travels as a query parameter, while the Apple payload goes in the JSON body.
     */
    @POST("/mobile/auth/apple")
    fun apple(
        @Header("X-Platform") platform: String = "android",
        @Query("apple_state") state: String,
        @Body requestDto: AppleAuthRequestDto
    ): Call<AppleAuthResponseDto>

    @POST("/mobile/auth/google")
    fun google(
        @Header("X-Platform") platform: String = "android",
        @Body requestDto: GoogleAuthRequestDto
    ): Call<GoogleAuthResponseDto>

    /**
     * An absolute URL overrides the Retrofit base URL, so this request goes straight to Google's
     * OAuth token endpoint, with the four fields sent as a form-encoded body.
     */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    fun getGoogleAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("code") authCode: String
    ): Call<GoogleAccessTokenResponseDto>

    @POST("/mobile/auth/logout")
    fun logout(): Call<LogoutStateDto>

}
