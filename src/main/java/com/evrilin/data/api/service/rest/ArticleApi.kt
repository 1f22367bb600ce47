/*
 * Retrofit endpoints for fetching a page's article list and reporting that one article was opened.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ArticlesDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ArticleApi {

    /**
     * The page id is appended after a literal "fb" in the path, so callers pass it without that
     * prefix.
     */
    @GET("/mobile/fb{pageId}/article/list")
    fun list(
            @Path("pageId") pageId: String
    ): Call<ArticlesDto>

    @POST("/mobile/fb{pageId}/article/open")
    fun open(
            @Path("pageId") pageId: String,
            @Body articleId: String
    ): Call<Unit>

}
