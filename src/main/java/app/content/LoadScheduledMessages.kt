/*
 * Fetches every scheduled message for one subscriber on a page and maps the response with toBo. On
 * success, the mapped list replaces what the stateFlow is given, with no merge or sort. On failure
 * the Result is returned and the state is left as it was.
 */
package app.content

import app.util6.executeCallWithMapper
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.util.Result
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo

internal class LoadScheduledMessages(
    private val repository: ContentState,
    private val pageId: Page.Id,
    private val userId: User.Id,
) {
    suspend operator fun invoke(): Result<List<ScheduledMessageBo>> {
        val result = repository.config.listScheduledMessages(
            pageId = pageId.asStringId(),
            subscriberId = userId.asStringId(),
        ).executeCallWithMapper { it.toBo() }
        if (result.isSuccess) {
            com.bumptech.glide.e_2.u(repository.stateFlow, result.value)
        }
        return result
    }
}
