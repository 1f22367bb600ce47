/*
 * Loads one page of conversations for a folder. The request chooses a filtered or a plain remote
 * call, run on the remote's dispatcher. A failed response is returned without touching the
 * database. A successful one is mapped into entities, list-alias rows and label rows, written
 * through the transaction helper, and turned into the next cursor. The cursor passed to the
 * constructor decides whether the stored list for this alias is replaced or extended.
 */
package data.conversation

import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.data.api.dto.ConversationChunkDto
import com.evrilin.data.api.dto.ConversationMapper
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.util.Result
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo
import app.conversation.filter.ConversationFilterBo
import cursors.CursorMapper
import folders.CustomFolder
import folders.FolderKey
import app.data.model.PageUserId
import kotlinx.coroutines.withContext
import app.messaging.Limiter
import app.messaging.NoLimit
import transaction.TransactionRunner

/**
 * Fetches a conversation chunk from the API, stores it in the database,
 * and returns the cursor for the next chunk.
 */
class ConversationChunkLoader(
    private val request: ConversationChunkRequest,
    private val filter: ConversationFilterBo,
    private val cursor: Limiter,
) : suspend () -> Result<Limiter> {

    /**
     * Fetches a page of conversations and stores it.
     * @return the cursor for the next page, or the failure of the request.
     */
    override suspend fun invoke(): Result<Limiter> {
        val folder = request.folder
        val source = request.pageId
        val remote = request.remote
        // Both branches ask for pages of 50. Only the filtered branch first turns the filter and
        // the folder key into a query.
        val response = if (request.isFiltered) {
            val pageId = source.asStringId()
            val filterMapper = request.filterMapper
            // Folders that are not custom folders give a null key.
            val folderKey = (folder as? CustomFolder)?.let { FolderKey(it.id) }
            val query = filterMapper.toQuery(folderKey, filter)
            withContext(remote.dispatcher) {
                remote.fetchFilteredConversations(pageId, 50, cursor, query)
            }
        } else {
            val pageId2 = source.asStringId()
            val folderKey = (folder as? CustomFolder)?.let { FolderKey(it.id) }
            withContext(remote.dispatcher) {
                remote.fetchConversations(filter, folderKey, cursor, pageId2, 50)
            }
        }
        if (!response.isSuccess) {
            // The failure value is wrapped again as the Limiter result, so the caller gets the
            // error and nothing is written.
            return Result(response.value)
        }
        // Only reached on success; if the value is not a ConversationChunkDto, the cast throws
        // ClassCastException.
        val (conversations, nextCursor) = response.value as ConversationChunkDto
        val store = request.store
        val pageId = request.pageId
        val listAlias = x3_2.B(request.folder)
        // The first page replaces what is stored for this list
        val isFirstPage = cursor == NoLimit.INSTANCE
        val conversationEntities = conversations.map {
            // Each entity is stamped with the time at which it was mapped.
            ConversationMapper.toEntity(it, System.currentTimeMillis())
        }
        val aliasRefs = conversations.map {
            // Alias rows take the page id from each conversation, while the label rows below use
            // the request's page id.
            ConversationListAliasCrossRefDbo(PageUserId(Page.Id(it.pageId), User.Id(it.userId)), listAlias)
        }
        // A user whose labels are null contributes no rows, and a user with several labels
        // contributes one row per label.
        val labelRefs = conversations.flatMap { dto ->
            dto.user.labels?.map { label ->
                ConversationLabelCrossRefDbo(PageUserId(pageId, User.Id(dto.user.id)), label.id)
            } ?: emptyList()
        }
        val userIds = conversations.map { User.Id(it.userId) }
        // All of the mapped rows are handed to a single writeChunk call inside the transaction
        // helper, so they are written together.
        TransactionRunner.runInTransaction(store.database) {
            store.writeChunk(conversationEntities, isFirstPage, pageId, listAlias, aliasRefs, userIds, labelRefs)
        }
        return Result(CursorMapper.fromNextCursor(nextCursor))
    }
}
