/*
 * Supplies the request block that the collector's variant 0 passes to safeApiCall.
 */
package app.automations.remote

import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsDto
import retrofit2.Response

/** Requests the basic automations of the repository's page. */
class BasicAutomationsLoader(
    private val repository: BasicAutomationsRepository
) : suspend () -> Response<BasicAutomationsDto> {

    /**
     * The Response is returned unchanged, and the page id is converted with asStringId for the
     * path.
     */
    override suspend fun invoke(): Response<BasicAutomationsDto> =
        repository.api.getBasicAutomationsData(repository.pageId.asStringId())
}
