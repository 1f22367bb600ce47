/*
 * Deletes one scheduled message for a subscriber on a page. If the call succeeds, the stateFlow is
 * given a list built from it with every entry whose id equals messageId removed.
 */
package app.content

import app.util6.executeCall
import com.evrilin.data.api.dto.DeleteScheduledMessageRequestDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.util.Result

internal class DeleteScheduledMessage(
    private val repository: ContentState,
    private val pageId: Page.Id,
    private val userId: User.Id,
    private val messageId: Long,
) {
    suspend operator fun invoke(): Result<Unit> {
        // messageId is a Long here but is sent as its decimal string.
        val result = repository.config.deleteScheduledMessage(
            pageId = pageId.asStringId(),
            body = DeleteScheduledMessageRequestDto(
                subscriberId = userId.asStringId(),
                messageId = messageId.toString(),
            ),
        ).executeCall()
        // If no entry matches, the filter keeps every entry and the list is still passed back.
        if (result.isSuccess) {
            val stateFlow = repository.stateFlow
            com.bumptech.glide.e_2.u(
                stateFlow,
                com.bumptech.glide.e_2.n(stateFlow).filterNot { it.id == messageId },
            )
        }
        return result
    }
}
