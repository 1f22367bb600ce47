/*
 * Sets a named custom field to a given value for one user on a page through the remote API and
 * reports each stage into a flow.
 */
package app.factory2

import com.evrilin.data.api.dto.SetCustomFieldRequestDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ContentBase>.setCustomField(
    repository: RepositoryWrapper,
    pageId: Page.Id,
    userId: User.Id,
    fieldName: String,
    value: String
) {
    // NoContent goes out before the request, so collectors see it even when the call fails.
    emit(NoContent)
    val remote = repository.repository

    val result = remote.api.setCustomField(
        pageId.asStringId(),
        SetCustomFieldRequestDto(userId.asStringId(), fieldName, value)
    )
    // On success, the result's value is forwarded in AcceptInviteEvent. Any exception the result
    // carries is emitted afterwards as Error.
    if (result.isSuccess) {
        emit(AcceptInviteEvent(result.value))
    }
    result.exceptionOrNull()?.let {
        emit(Error(it))
    }
}
