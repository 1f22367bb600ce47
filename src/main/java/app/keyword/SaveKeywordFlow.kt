/*
 * Saves a keyword through the data source's dao as a flow of UI events. NoContent is emitted
 * before the request is sent. A success emits an AcceptInviteEvent wrapping a KeywordPublishEvent,
 * built from the response's flow entity and its mapped keyword. A throwable held by the result
 * emits an Error instead.
 */
package app.keyword

import app.errors.ErrorUtils
import app.keyword2.EmptyError
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.util2.UiUtils
import app.util4.AppHelpers
import com.evrilin.data.api.dto.keyword.CreateOrUpdateKeywordRequestDto
import com.evrilin.domain.entity.automation.toFlowEntity
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.ui.automations.keywords.edit.data.KeywordRuleDto
import flow.publish.KeywordPublishEvent
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.saveKeywordFlow(
    dataSource: KeywordDataSource,
    params: KeywordSaveParams,
) {
    emit(NoContent)
    val result = AppHelpers.executeCall(
        dataSource.dao.saveKeyword(
            params.id.asStringId(),
            CreateOrUpdateKeywordRequestDto(
                params.keyword.name,
                params.rules.map { rule ->
                    KeywordRuleDto(
                        rule.condition.value,
                        rule.keywords,
                    )
                },
                params.sortOrder
            )
        )
    )
    if (result.isSuccess) {
        val response = result.value
        emit(
            AcceptInviteEvent(
                KeywordPublishEvent(
                    response.flow.toFlowEntity(),
                    UiUtils.mapKeywordDto(response.keyword),
                )
            )
        )
    }
    result.exceptionOrNull()?.let { throwable ->
        val unwrapped = ErrorUtils.unwrapChannelError(throwable)
        emit(
            Error(
                when (unwrapped) {
                    is ProStatusRequiredException -> EmptyError.EMPTY
                    else -> unwrapped
                }
            )
        )
    }
}
