/*
 * Fetches one story for a page and emits NoContent first, then either an AcceptInviteEvent
 * carrying the story mapped by StoryMappers or an Error.
 */
package app.automation.storyreply

import app.automation.storyreply.StoryReplyApi
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util.helpers.StoryMappers
import app.util6.AppHelpers
import com.evrilin.data.api.dto.storyreplies.IgStoryResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchStoryFlow(
    private val api: StoryReplyApi,
    private val params: StoryReplyParams,
) {
    fun run(): Flow<Any> = flow {
        emit(NoContent)
        val result = AppHelpers.toResult(api.fetch(params.pageId.asStringId(), params.storyId))
        // A successful response whose story is null emits Error(StoryNotFoundException) rather
        // than a result.
        if (result.isSuccess) {
            (result.value as IgStoryResponseDto)
                .story
                ?.let {
                    StoryMappers.mapStoryDto(it)
                        .let(::AcceptInviteEvent)
                        .also { emit(it) }
                }
                ?: emit(Error(StoryNotFoundException))
        }

        // Failures of the fetch are wrapped in Error as they come, with no mapping.
        result.exceptionOrNull()
            ?.let(::Error)
            ?.also { emit(it) }
    }
}
