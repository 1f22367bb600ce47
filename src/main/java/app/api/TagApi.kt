/*
 * Declares Retrofit endpoints for listing a page's tags and creating one. Each method returns a
 * Call, so the caller must execute or enqueue the request itself.
 */
package app.api

import com.evrilin.data.api.dto.CreateTagResultDto
import com.evrilin.data.api.dto.PageTagToCreateDto
import com.evrilin.data.api.dto.PageTagsDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TagApi {
    @GET("/mobile/fb{pageId}/tags/list")
    fun listTags(@Path("pageId") pageId: String): Call<PageTagsDto>

    @POST("/mobile/fb{pageId}/tags/create")
    fun createTag(@Path("pageId") pageId: String, @Body tag: PageTagToCreateDto): Call<CreateTagResultDto>
}
