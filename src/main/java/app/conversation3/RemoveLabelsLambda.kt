/*
 * Updates the label links of one conversation and returns it as a ConversationBo, or null if no
 * conversation exists for its page and user. Each recordId is inserted as a cross-reference into
 * two alias tables. Each labelId is deleted from conversation_label_cross_ref through a hand-built
 * IN query and from the location DAO's aliases. Either list may be empty, in which case its step
 * is skipped.
 */
package app.conversation3

import app.conversation.ConversationLabelCrossRefDbo
import app.conversation.ConversationListAliasCrossRefDbo
import app.conversation.LabelCrossRefWriter
import app.conversation.LabelIdRef
import app.conversation.LabelQueryLambda
import app.db.DbHelper
import app.util7.appendPlaceholders
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.data.db.dbo.ConversationDboMapper
import com.evrilin.domain.entity.ConversationBo

internal class RemoveLabelsLambda(
    private val conversationId: ConversationBo.Id,
    private val recordIds: List<Long>,
    private val labelIds: List<Long>,
) : suspend (AppRoomDatabase) -> ConversationBo? {
    override suspend fun invoke(database: AppRoomDatabase): ConversationBo? {
        val conversation = database.filterDao()
            .findConversation(conversationId.pageId, conversationId.userId)
            ?: return null

        if (recordIds.isNotEmpty()) {
            database.cacheDao().insertAliases(
                recordIds.map { recordId ->
                    ConversationLabelCrossRefDbo(
                        conversationId = ConversationDboMapper.toDboId(conversationId),
                        labelId = recordId,
                    )
                }
            )

            database.locationDao().insertAliases(
                recordIds.map { recordId ->
                    ConversationListAliasCrossRefDbo(
                        conversationId = ConversationDboMapper.toDboId(conversationId),
                        labelId = LabelIdRef(raw = recordId),
                    )
                }
            )
        }

        // The guard keeps the delete query from being built with an empty IN list.
        if (labelIds.isNotEmpty()) {
            val pageId = conversationId.pageId
            val userId = conversationId.userId
            val labelDao = database.cacheDao() as LabelCrossRefWriter
            DbHelper.performSuspending(
                labelDao.db,
                false,
                true,
                LabelQueryLambda(buildDeleteLabelsQuery(), pageId, userId, labelIds, 0),
            )
            database.locationDao().deleteAliases(
                pageId = conversationId.pageId,
                userId = conversationId.userId,
                labelIds = labelIds.map { labelId ->
                    LabelIdRef(raw = labelId)
                },
            )
        }

        // Uses the row read at the start, mapped with an empty list, rather than a fresh read
        // taken after the edits.
        return ConversationDboMapper.toConversationBo(conversation, emptyList())
    }

    private fun buildDeleteLabelsQuery(): String {
        val builder = StringBuilder()
        // Binds in the order page_id, user_id, then one placeholder per label id, so a labelIds
        // list of size three yields three placeholders.
        builder.append("\n        DELETE FROM conversation_label_cross_ref\n        WHERE page_id = ? AND user_id = ? AND label_id IN (")
        appendPlaceholders(labelIds.size, builder)
        return builder.append(")").append("\n").append("    ").toString()
    }
}
