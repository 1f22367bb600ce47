/*
 * Declares the invitation calls: a GET that looks up an invite by its code and a POST that joins
 * it, both returned as unsent Calls.
 */
package app.api

import com.evrilin.ui.invite.accept.data.InviteInfoWrapperDto
import com.evrilin.ui.invite.accept.data.InviteJoinDto
import com.evrilin.ui.invite.accept.data.InviteJoinRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InviteApi {
    /**
     * Retrofit URL-encodes code before appending it as ?code=.
     */
    @GET("/mobile/invitation/info")
    fun getInviteInfo(@Query("code") code: String): Call<InviteInfoWrapperDto>

    @POST("/mobile/invitation/join")
    fun joinInvite(@Body body: InviteJoinRequestDto): Call<InviteJoinDto>
}
