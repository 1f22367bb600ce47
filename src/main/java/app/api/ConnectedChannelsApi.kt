/*
 * Declares a GET that lists a page's connected channels; pageId "7" requests
 * /mobile/fb7/connectedChannels/list.
 */
package app.api

import com.evrilin.data.api.dto.ConnectedChannelsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConnectedChannelsApi {
    @GET("/mobile/fb{pageId}/connectedChannels/list")
    fun listConnectedChannels(@Path("pageId") pageId: String): Call<ConnectedChannelsDto>
}
