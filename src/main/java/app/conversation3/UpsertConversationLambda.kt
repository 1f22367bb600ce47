/*
 * Merges one API conversation into the database and returns it as a domain object with no last
 * events. It loads the stored row, maps the DTO to a row, and keeps the stored row if it is newer.
 * Otherwise it writes the new row, runs the read sync, and updates label cross refs and aliases
 * when the DTO carries labels.
 */
package app.conversation3

import app.conversation.AllLabelsRef
import app.conversation.LabelIdRef
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.ConversationMapper
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.data.db.dbo.ConversationDboMapper
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

class UpsertConversationLambda(
    private val dto: ConversationDto,
    private val hasLabels: Boolean,
) {
    suspend operator fun invoke(database: AppRoomDatabase): ConversationBo {
        val dbo = database.filterDao().findConversation(
            pageId = Page.Id(dto.pageId),
            userId = User.Id(dto.userId),
        )

        val updatedAt = System.currentTimeMillis()
        // The sync time is now only when the DTO carries labels; otherwise it keeps the stored
        // lastSyncedAt, or 0 when no row exists yet.
        val conversationToWrite = ConversationMapper.toConversationDbo(
            conversation = dto,
            syncTime = if (dto.user.labels != null) updatedAt else dbo?.lastSyncedAt ?: 0L,
        )

        // Do not overwrite the existing conversation if it has more recent data.
        if (dbo != null && conversationToWrite.timestamp < dbo.timestamp) {
            // For example, an incoming timestamp of 100 against a stored 150 returns the stored
            // row, and nothing is written.
            return ConversationDboMapper.toConversationBo(dbo, listOf())
        }

        database.filterDao().insertConversation(conversationToWrite)
        ConversationReadSync.syncConversationRead(database, conversationToWrite)

        val labels = dto.user.labels ?: return ConversationDboMapper.toConversationBo(
            conversation = conversationToWrite,
            lastEvents = listOf(),
        )

        database.cacheDao().deleteCrossRefsByUsers(conversationToWrite.id, labels.map { it.id })
        // Aliases are written only when hasLabels is set, and they list the all-labels reference
        // after the DTO's own label ids.
        if (hasLabels) {
            database.locationDao().insertAliases(
                conversationToWrite.id,
                labels.map { LabelIdRef(it.id) }.plus(AllLabelsRef.instance),
            )
        }
        return ConversationDboMapper.toConversationBo(
            conversation = conversationToWrite,
            lastEvents = listOf(),
        )
    }
}
