/*
 * Runs one of two network calls for a page, chosen by mode, and returns the outcome as an untyped
 * value. Mode 0 calls closeAllThreads on the settings API and wraps the thread ids in a
 * CloseAllThreadsResult. Every other mode sends a generic request whose response ResponseMapper
 * converts.
 */
package app.coroutines

import api.execute
import api.executeCall
import closeallthreads.CloseAllThreadsResult
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.closeallthreads.data.CloseAllThreadsDto
import com.evrilin.util.Result
import mapper.ResponseMapper

class CloseAllThreadsLambda(private val apiClient: ButtonItemComponent, private val pageId: String, private val mode: Int) {

    suspend operator fun invoke(): Any {
        return when (mode) {
            // Close all threads and map the returned thread ids to users
            0 -> {
                val response = executeCall(apiClient.settingsApi.closeAllThreads(pageId))
                if (response.isSuccess) {
                    // The cast assumes a successful response carries a CloseAllThreadsDto; a null
                    // thread list gives an empty result instead of failing.
                    val result = response.value as CloseAllThreadsDto
                    Result(CloseAllThreadsResult(result.threads?.map { User.Id(it) } ?: emptyList()))
                } else {
                    // On failure the value is passed on unmapped, wrapped in a new Result.
                    Result(response.value)
                }
            }
            else -> execute(apiClient.api.request(pageId), ResponseMapper(28))
        }
    }
}
