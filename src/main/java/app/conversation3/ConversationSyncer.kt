/*
 * Loads one page of a conversation's messages and then updates the cache. syncConversation first
 * runs ActionContext on the dispatcher's scope, passing the page and user ids as strings along
 * with the paging limiters. On success it hands the fetched messages to ConversationDispatchLambda
 * on the cache scope. When the fetch carries an exception and markAsRead is set, it runs
 * ConversationChannelLambda instead. The caller gets back the message count and the new back and
 * front limiters.
 */
package app.conversation3

import app.bridge.IdHolder
import app.messaging.Limiter
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.util.Result
import kotlinx.coroutines.withContext

class ConversationSyncer(
    val dispatcher: ActivateFlowCoroutineHandler,
    val cache: ViewUtils2
) {
    suspend fun syncConversation(
            conversationId: ConversationBo.Id,
            channelId: ChannelId,
            backLimiter: Limiter?,
            frontLimiter: IdHolder?,
            markAsRead: Boolean,
            loadAutomations: Boolean
    ): Result<Triple<Int, Limiter?, Limiter?>> {

        val pageId = conversationId.pageId.asStringId()
        val userId = conversationId.userId.asStringId()
        val result = withContext(
            dispatcher.scope,
            ActionContext(
                dispatcher,
                pageId,
                userId,
                channelId,
                backLimiter,
                frontLimiter,
                loadAutomations,
                null
            )
        )

        if (result.isSuccess) {

            withContext(
                cache.scope,
                ConversationDispatchLambda(
                    cache,
                    conversationId,
                    markAsRead,
                    channelId,
                    result.value.messages,
                    false,
                    null
                )
            )
        }

        // Runs only when the fetch result carries an exception and the caller asked to mark the
        // conversation as read.
        if (result.exceptionOrNull() != null && markAsRead) {

            withContext(
                cache.scope,
                ConversationChannelLambda(
                    cache,
                    conversationId,
                    channelId,
                    null
                )
            )
        }

        // For example, a successful fetch of 20 messages returns Triple(20, backLimiter,
        // frontLimiter), taken from the fetch result.
        return if (result.isSuccess) {
            Result(
                Triple(
                    result.value.messages.size,
                    result.value.backLimiter,
                    result.value.frontLimiter
                )
            )
        } else {
            Result(result.value)
        }
    }
}
