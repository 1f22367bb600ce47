/*
 * Fetches one keyword through the data source's dao as a flow of UI events: NoContent is emitted
 * before the call, a successful result becomes an AcceptInviteEvent with the mapped keyword, and a
 * held throwable becomes an Error with the unwrapped cause.
 */
package app.keyword

import app.errors.ErrorUtils
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.util2.UiUtils
import app.util4.AppHelpers
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.fetchKeywordFlow(
    dataSource: KeywordDataSource,
    params: KeywordFetchParams,
) {
    emit(NoContent)
    val result = AppHelpers.executeCall(dataSource.dao.fetchKeyword(params.id.asStringId(), params.flag))
    if (result.isSuccess) {
        val response = result.value
        emit(AcceptInviteEvent(UiUtils.mapKeywordDto(response.keyword)))
    }
    result.exceptionOrNull()?.let { throwable ->
        emit(Error(ErrorUtils.unwrapChannelError(throwable)))
    }
}
