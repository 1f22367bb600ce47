/*
 * Retrofit declaration of two automation endpoints: a GET that reads an automation by page and
 * flow namespace, and a POST that sets its status from a JSON body.
 */
package app.automations.syvotro

import com.evrilin.ui.automations.syvotro.base.data.SyvoTroAutomationDto
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroAutomationStatusDto
import com.evrilin.util.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SyvoTroAutomationApi {

    /**
     * pageId goes straight after "fb" in the path, so page 123 gives
     * /mobile/fb123/syvoTro/get.
     */
    @GET("/mobile/fb{pageId}/syvoTro/get")
    suspend fun getAutomation(
        @Path("pageId") pageId: String,
        @Query("flow_ns") namespace: String
    ): Result<SyvoTroAutomationDto>

    /**
     * Unlike the read call, the namespace travels inside SyvoTroAutomationStatusDto rather than as
     * the flow_ns query.
     */
    @POST("/mobile/fb{pageId}/syvoTro/setStatus")
    suspend fun setAutomationStatus(
        @Path("pageId") pageId: String,
        @Body body: SyvoTroAutomationStatusDto
    ): Result<Unit>
}
