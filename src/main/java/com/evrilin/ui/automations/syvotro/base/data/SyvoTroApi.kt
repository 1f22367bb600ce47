/*
 * Declares the Retrofit endpoints for one page's automations. Two GET calls read an automation by
 * namespace, or a config by campaign type. Three POST calls create an automation, edit one or set
 * its status, each sending a body. Every call suspends and returns a Retrofit Response, so HTTP
 * errors come back as unsuccessful responses rather than exceptions, and callers must check them.
 */
package com.evrilin.ui.automations.syvotro.base.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SyvoTroApi {

    /**
     * The page id is appended directly after the fb prefix within one path segment.
     */
    @GET("/mobile/fb{pageId}/syvoTro/get")
    suspend fun getAutomation(
        @Path("pageId") pageId: String,
        @Query("flow_ns") namespace: String
    ): Response<SyvoTroAutomationDto>

    @GET("/mobile/fb{pageId}/syvoTro/getConfig")
    suspend fun loadConfig(
        @Path("pageId") pageId: String,
        @Query("campaign_type") type: SyvoTroTypeDto
    ): Response<SyvoTroConfigDto>

    @POST("/mobile/fb{pageId}/syvoTro/edit")
    suspend fun editAutomation(
        @Path("pageId") pageId: String,
        @Body body: SyvoTroUpdateRequestDto
    ): Response<Unit>

    @POST("/mobile/fb{pageId}/syvoTro/setStatus")
    suspend fun setAutomationStatus(
        @Path("pageId") pageId: String,
        @Body body: SyvoTroAutomationStatusDto
    ): Response<Unit>

    @POST("/mobile/fb{pageId}/syvoTro/create")
    suspend fun create(
        @Path("pageId") pageId: String,
        @Body body: StructureDto,
    ): Response<Unit>
}
