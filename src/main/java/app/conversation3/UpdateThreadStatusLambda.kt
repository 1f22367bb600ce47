/*
 * Sends an updateThreadStatus request for one page and user, and maps the response through a
 * DtoMapper. The domain OpenState is translated into the API's ConversationStatusDto, and both ids
 * are converted to their string form before the request body is built.
 */
package app.conversation3

import app.mapping.DtoMapper
import app.messaging.OpenState
import app.util3.ErrorReporter2
import app.util6.executeCallWithMapper
import com.evrilin.data.api.dto.ConversationStatusDto
import com.evrilin.data.api.dto.UpdateThreadStatusRequestDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

class UpdateThreadStatusLambda(
    val repository: StoreDependencies,
    val pageId: Page.Id,
    val userId: User.Id,
    val status: OpenState,
) {
    suspend operator fun invoke(): Any? {
        val store = repository.store
        val pageIdString = pageId.asStringId()
        val userIdString = userId.asStringId()
        // Only Opened and Closed are translated; any other state is reported through
        // noWhenBranchMatched and returns null without contacting the store.
        val statusDto = when (status) {
            OpenState.Opened -> ConversationStatusDto.Opened
            OpenState.Closed -> ConversationStatusDto.Closed
            else -> {
                ErrorReporter2.noWhenBranchMatched()
                return null
            }
        }
        return store
            .updateThreadStatus(pageIdString, UpdateThreadStatusRequestDto(userIdString, statusDto))
            .executeCallWithMapper(DtoMapper(21))
    }
}
