/*
 * Builds a cold flow for a page's segment items: it first emits NoContent, then either
 * AcceptInviteEvent with the loaded value when the load succeeds, or Error with the exception it
 * carries.
 */
package app.segments

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.messaging.PageListEvent
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PageListFlow(container: PageContainer, pageId: Page.Id): Flow<PageListEvent> = flow {
    emit(NoContent)

    val result = container.loader.repository.loadSegmentItems(pageId.asStringId())
    if (result.isSuccess) {
        emit(AcceptInviteEvent(result.value))
    }
    // This is checked apart from the success branch, so an Error is emitted only when the result
    // holds an exception.
    result.exceptionOrNull()?.let { th -> emit(Error(th)) }
}
