/*
 * Declares a suspending GET that lists a page's sequences, wrapped in the project's Result type.
 */
package app.api

import com.evrilin.data.api.dto.SequencesWrapperDto
import com.evrilin.util.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface SequenceApi {
    @GET("/mobile/fb{pageId}/sequence/listSequences")
    suspend fun listSequences(@Path("pageId") pageId: String): Result<SequencesWrapperDto>
}
