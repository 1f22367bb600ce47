/*
 * Switches a page's widget with one Retrofit POST whose Unit result discards the body and leaves
 * only the HTTP status.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.widget.SwitchWidgetRequestDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface WidgetApi {
    @POST("/mobile/fb{pageId}/automation/flow/widget/switch")
    fun switch(
        @Path("pageId") pageId: String,
        @Body body: SwitchWidgetRequestDto,
    ): Call<Unit>
}
