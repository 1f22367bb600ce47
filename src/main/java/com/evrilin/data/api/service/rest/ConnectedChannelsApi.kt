/*
 * Lists a page's connected channels; pageId 123 yields /mobile/fb123/connectedChannels/list.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ConnectedChannelsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConnectedChannelsApi {

    @GET("/mobile/fb{pageId}/connectedChannels/list")
    fun list(@Path("pageId") pageId: String): Call<ConnectedChannelsDto>

}
