/*
 * Declares Retrofit POST endpoints that apply, create or update, and delete snippets for one page;
 * each returns a Call that the caller still has to execute or enqueue.
 */
package snippet

import com.evrilin.data.api.dto.SnippetDto
import com.evrilin.data.api.dto.snippet.ApplySnippetRequestDto
import com.evrilin.data.api.dto.snippet.CreateOrUpdateSnippetRequestDto
import com.evrilin.data.api.dto.snippet.DeleteSnippetRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SnippetApi {
    /**
     * The page id follows the literal "fb", so pageId "123" yields /mobile/fb123/snippet/apply.
     */
    @POST("/mobile/fb{pageId}/snippet/apply")
    fun applySnippet(
        @Path("pageId") pageId: String,
        @Body body: ApplySnippetRequestDto,
    ): Call<Unit>

    @POST("/mobile/fb{pageId}/snippet/createOrUpdate")
    fun createOrUpdateSnippet(
        @Path("pageId") pageId: String,
        @Body body: CreateOrUpdateSnippetRequestDto,
    ): Call<SnippetDto>

    @POST("/mobile/fb{pageId}/snippet/delete")
    fun deleteSnippet(
        @Path("pageId") pageId: String,
        @Body body: DeleteSnippetRequestDto,
    ): Call<Unit>
}
