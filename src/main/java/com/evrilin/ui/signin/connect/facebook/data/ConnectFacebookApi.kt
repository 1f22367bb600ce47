/*
 * Declares the Retrofit suspend endpoints for listing the user's Facebook pages and connecting one
 * of them. Both return DTOs, which the repository maps to domain objects.
 */
package com.evrilin.ui.signin.connect.facebook.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConnectFacebookApi {

    @GET("/mobile/user/fbPages")
    suspend fun loadPages(): FacebookPageConnectionsDto

    @POST("/mobile/user/connectFbPage")
    suspend fun connectPage(@Body request: ConnectFbPageRequestDto): FacebookConnectionDto
}
