/*
 * Declares the two Retrofit POST endpoints for duplicating and deleting a page's flow, each
 * returning Response<Unit> for callers to inspect.
 */
package app.core.wiring

import com.evrilin.ui.automations.list2.automation.data.DeleteFlowRequestDto
import com.evrilin.ui.automations.list2.automation.data.DuplicateFlowRequestDto
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.Response

// ── Flow actions (duplicate, delete) ────────────────────────

interface FlowApi {

    /**
     * o_2, s_2 and a_2 alias Retrofit's POST, Path and Body; pageId is inserted right after the
     * fixed fb prefix.
     */
    @o_2("/mobile/fb{pageId}/flow/duplicate")
    suspend fun duplicateFlow(
        @s_2("pageId") pageId: String,
        @a_2 body: DuplicateFlowRequestDto,
    ): Response<Unit>

    @o_2("/mobile/fb{pageId}/flow/delete")
    suspend fun deleteFlow(
        @s_2("pageId") pageId: String,
        @a_2 body: DeleteFlowRequestDto,
    ): Response<Unit>
}
