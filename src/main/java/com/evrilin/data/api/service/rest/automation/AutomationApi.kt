/*
 * Reads quick campaigns and templates for a page and turns a quick campaign into a flow. A caller
 * can list campaigns, fetch one by id through quickCampaign, then post createFlowByQuickCampaign
 * to build a flow from it. All four methods return Retrofit Calls.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.automation.CreateFlowByCampaignDto
import com.evrilin.data.api.dto.automation.CreateFlowByQuickCampaignRequestDto
import com.evrilin.data.api.dto.automation.QuickCampaignResponseDto
import com.evrilin.data.api.dto.automation.QuickCampaignsDto
import com.evrilin.data.api.dto.automation.TemplatesDto

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomationApi {
    @GET("/mobile/fb{pageId}/automation/quickCampaigns/list")
    fun quickCampaignsList(@Path("pageId") pageId: String): Call<QuickCampaignsDto>

    /**
     * channel is a free string sent unchanged as a query value, and the client does not check it.
     */
    @GET("/mobile/fb{pageId}/automation/templates")
    fun templates(@Path("pageId") pageId: String, @Query("channel") channel: String): Call<TemplatesDto>

    /**
     * The Long id goes out as quick_campaign_id, so 17 gives getById?quick_campaign_id=17.
     */
    @GET("/mobile/fb{pageId}/automation/quickCampaigns/getById")
    fun quickCampaign(@Path("pageId") pageId: String, @Query("quick_campaign_id") id: Long): Call<QuickCampaignResponseDto>

    @POST("/mobile/fb{pageId}/automation/quickCampaigns/createFlowByQuickCampaign")
    fun createFlowByQuickCampaign(
        @Path("pageId") pageId: String,
        @Body body: CreateFlowByQuickCampaignRequestDto,
    ): Call<CreateFlowByCampaignDto>
}
