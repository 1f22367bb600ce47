/*
 * Creates or updates keyword rules, switches them and reads one rule by id for a page. Each method
 * returns a Retrofit Call.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.keyword.CreateOrUpdateKeywordRequestDto
import com.evrilin.data.api.dto.keyword.FlowForKeywordDto
import com.evrilin.data.api.dto.keyword.KeywordWrapperDto
import com.evrilin.data.api.dto.keyword.SwitchKeywordRequestDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface KeywordApi {
    /**
     * This uses the automation/flow/keywords prefix, while keyword below uses automation/keyword,
     * so the two paths differ.
     */
    @POST("/mobile/fb{pageId}/automation/flow/keywords/createOrUpdateKeywordRule")
    fun createOrUpdateKeyword(
        @Path("pageId") pageId: String,
        @Body body: CreateOrUpdateKeywordRequestDto,
    ): Call<FlowForKeywordDto>

    @POST("/mobile/fb{pageId}/automation/flow/keywords/switch")
    fun switch(@Path("pageId") pageId: String, @Body body: SwitchKeywordRequestDto): Call<Unit>

    /**
     * ruleId is a separate path segment, so rule 9 on page 42 requests
     * /mobile/fb42/automation/keyword/9.
     */
    @GET("/mobile/fb{pageId}/automation/keyword/{ruleId}")
    fun keyword(@Path("pageId") pageId: String, @Path("ruleId") ruleId: Long): Call<KeywordWrapperDto>
}
