/*
 * Creates or updates a story reply for a page and reports it as a flow of events. After NoContent,
 * the request built from the save params goes to the API. On success, the returned flow and story
 * reply become a SaveStoryFlowResult that pairs the flow entity with a FlowTrigger.StoryReply,
 * emitted inside an AcceptInviteEvent. On failure, the exception is unwrapped and emitted as an
 * Error.
 */
package app.automation.storyreply

import app.automation.storyreply.StoryReplyApi
import app.keyword2.EmptyError
import app.error.mapping.unwrapChannelError
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util6.AppHelpers
import com.evrilin.data.api.dto.storyreplies.CreateOrUpdateStoryReplyRequestDto
import com.evrilin.data.api.dto.storyreplies.FlowForStoryReplyDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.StoryType
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.domain.entity.automation.toFlowEntity
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveStoryReplyFlow(private val api: StoryReplyApi, private val params: StoryReplySaveParams) {
    fun run(): Flow<Any> = flow {
        emit(NoContent)
        val result = AppHelpers.toResult(
            api.save(
                params.pageId.asStringId(),
                CreateOrUpdateStoryReplyRequestDto(
                    params.storyId,
                    params.keywordsCondition.value,
                    params.keywords,
                    params.storySelectType,
                    params.storyIdText,
                )
            )
        )

        if (result.isSuccess) {
            (result.value as FlowForStoryReplyDto)
                .let {
                    SaveStoryFlowResult(
                        it.flow.toFlowEntity(),
                        FlowTrigger.StoryReply(
                            it.storyReply.id,
                            WidgetStatus.parse(it.storyReply.status),
                            ChannelId.findChannelId(it.storyReply.channel),
                            it.storyReply.data.keywords,
                            StoryReplyConditionParser.findByValue(it.storyReply.data.keywordsCondition),
                            StoryType.parse(it.storyReply.data.storySelectType),
                            it.storyReply.data.storyId,
                        )
                    )
                }
                .let(::AcceptInviteEvent)
                .also { emit(it) }
        }

        // unwrapChannelError runs first, then a ProStatusRequiredException is replaced by
        // EmptyError.EMPTY, so the collector still gets an Error but with that marker instead of
        // the pro-status exception.
        result.exceptionOrNull()
            ?.let(::unwrapChannelError)
            ?.let { if (it is ProStatusRequiredException) EmptyError.EMPTY else it }
            ?.let(::Error)
            ?.also { emit(it) }
    }
}
