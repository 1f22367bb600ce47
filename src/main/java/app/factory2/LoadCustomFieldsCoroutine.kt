/*
 * Loads custom fields for a page into a flow. It emits NoContent first, then the loaded fields
 * wrapped in AcceptInviteEvent, and any carried exception as Error.
 */
package app.factory2

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ContentBase>.loadCustomFields(
    useCaseHolder: UseCaseHolder,
    pageId: Page.Id,
    cause: EditCufCause
) {
    emit(NoContent)
    val useCase = useCaseHolder.useCase
    // A Bulk cause asks for the page's audience fields. A Single cause asks for the fields of that
    // cause's user.
    val cufs = when (cause) {
        is EditCufCause.Bulk -> useCase.getAudienceCufs(pageId)
        is EditCufCause.Single -> useCase.getAllCufs(pageId, cause.userId)
    }
    if (cufs.isSuccess) {
        emit(AcceptInviteEvent(cufs.value))
    }
    cufs.exceptionOrNull()?.let {
        emit(Error(it))
    }
}
