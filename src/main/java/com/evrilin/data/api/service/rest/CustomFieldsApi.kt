/*
 * Lists the custom fields defined for a page's audience through Retrofit.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.AudienceCufsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomFieldsApi {

    @GET("/mobile/fb{pageId}/customFields/list")
    fun list(@Path("pageId") pageId: String): Call<AudienceCufsDto>

}
