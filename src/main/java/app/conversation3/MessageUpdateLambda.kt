/*
 * Rewrites lastReadMessageId on the AI label replies tied to one message. It first loads the
 * message by id and, if its reply is a SubscriberLabelledByAi, writes back a copy carrying the new
 * lastReadMessageId. It then loads the conversation's messages and does the same for the one whose
 * SubscriberRemoveLabelledByAi reply has a feedbackMessageId equal to this message's id. It
 * returns Unit only when such a removal counterpart was written, and null otherwise; the database
 * parameter is unused in favour of service.database.
 */
package app.conversation3

import app.bridge.IdHolder
import app.conversation.ConversationDbAction
import app.conversation.DbQueryLambda
import app.conversation4.MessageDaoImpl
import app.db.DbHelper
import app.dispatch.DispatchTask
import app.messaging.Message2
import app.messaging.SubscriberLabelledByAi
import app.messaging.SubscriberRemoveLabelledByAi
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

internal class MessageUpdateLambda(
    private val service: DatabaseDispatchHolder,
    private val messageId: Message.Id,
    private val pageId: Page.Id,
    private val userId: User.Id,
    private val lastReadMessageId: IdHolder?,
) : suspend (AppRoomDatabase) -> Unit? {
    override suspend fun invoke(database: AppRoomDatabase): Unit? {
        val messageDao = service.database.messageDao() as MessageDaoImpl
        // A missing message casts to null, so the labelled-reply update is skipped but the search
        // for the removal counterpart still runs.
        val current = DbHelper.performBlocking(
            messageDao.db,
            true,
            false,
            DbQueryLambda(messageId, pageId, userId, 24),
        ) as Message2?

        (current?.reply as? SubscriberLabelledByAi)?.let { reply ->
            val replyDao = service.database.messageDao() as MessageDaoImpl
            // Only labelId and labelName are copied from the stored reply, so the written reply is
            // rebuilt rather than patched in place.
            DbHelper.performBlocking(
                replyDao.db,
                false,
                true,
                DispatchTask(
                    SubscriberLabelledByAi(
                        labelId = reply.labelId,
                        labelName = reply.labelName,
                        lastReadMessageId = lastReadMessageId,
                    ),
                    messageId,
                    pageId,
                    userId,
                    11,
                ),
            )
        }

        // Also update the removal reply whose feedback refers to this message
        val listDao = service.database.messageDao() as MessageDaoImpl
        @Suppress("UNCHECKED_CAST")
        val messages = DbHelper.performBlocking(
            listDao.db,
            true,
            false,
            ConversationDbAction(pageId, userId),
        ) as List<Message2>

        // Matches feedbackMessageId against messageId.extract(); if several replies match, only
        // the first in the list returned by ConversationDbAction is updated.
        messages.firstOrNull { item ->
            val currentReply = (item.reply as? SubscriberRemoveLabelledByAi) ?: return@firstOrNull false
            currentReply.feedbackMessageId == messageId.extract()
        }?.let { counterpart ->
            val reply = counterpart.reply as SubscriberRemoveLabelledByAi
            val counterpartDao = service.database.messageDao() as MessageDaoImpl
            // The write targets the counterpart's own message id, not messageId, while the page
            // and user stay those of this conversation.
            DbHelper.performBlocking(
                counterpartDao.db,
                false,
                true,
                DispatchTask(
                    SubscriberRemoveLabelledByAi(
                        labelId = reply.labelId,
                        labelName = reply.labelName,
                        userId = reply.userId,
                        userName = reply.userName,
                        feedbackMessageId = reply.feedbackMessageId,
                        lastReadMessageId = lastReadMessageId,
                    ),
                    counterpart.messageId,
                    pageId,
                    userId,
                    11,
                ),
            )
            return Unit
        }
        return null
    }
}
