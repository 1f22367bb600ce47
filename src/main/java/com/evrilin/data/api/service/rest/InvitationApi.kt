/*
 * Looks up an invitation's details by its code and posts a request to join, both as Retrofit
 * Calls.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.ui.invite.accept.data.InviteInfoWrapperDto
import com.evrilin.ui.invite.accept.data.InviteJoinDto
import com.evrilin.ui.invite.accept.data.InviteJoinRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InvitationApi {

    @GET("/mobile/invitation/info")
    fun info(@Query("code") code: String): Call<InviteInfoWrapperDto>

    /**
     * The join request travels in the JSON body, while info passes the code as a query value.
     */
    @POST("/mobile/invitation/join")
    fun join(@Body body: InviteJoinRequestDto): Call<InviteJoinDto>

}
