/*
 * Declares per-page label storage, obtained from Factory with a page id. The observe methods
 * return flows of labels, and add, update and deleteById suspend. The load, set, undo, feedback
 * and enable methods each return a flow of ContentBo for that operation.
 */
package com.evrilin.ui.livechat.common.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

import kotlinx.coroutines.flow.Flow

interface ConversationLabelsRepository {
    fun observeAll(): Flow<List<ConversationLabelBo>>
    /**
     * The result type is nullable, so the flow can emit null for an id with no label.
     */
    fun observeById(id: ConversationLabelBo.Id): Flow<ConversationLabelBo?>

    suspend fun add(label: ConversationLabelBo)
    suspend fun update(label: ConversationLabelBo)
    suspend fun deleteById(id: ConversationLabelBo.Id)

    fun loadAll(): Flow<ContentBo<Unit>>
    fun loadForUser(userId: User.Id): Flow<ContentBo<List<SelectableLabelBo>>>

    /**
     * Takes the whole selection list for the user rather than a single label change.
     */
    fun setForUser(userId: User.Id, labels: List<SelectableLabelBo>): Flow<ContentBo<Unit>>

    fun undoRejectLabelledByAi(
        userId: User.Id,
        labelId: ConversationLabelBo.Id,
        messageId: Message.Id,
    ): Flow<ContentBo<Unit>>

    fun submitAiFeedbackAnswer(
        userId: User.Id,
        labelId: ConversationLabelBo.Id,
        messageId: Message.Id,
        isGood: Boolean,
    ): Flow<ContentBo<Unit>>

    fun enableAiLabel(labelId: ConversationLabelBo.Id): Flow<ContentBo<Unit>>

    /**
     * Each created repository works within the page id given here.
     */
    interface Factory {
        fun create(pageId: Page.Id): ConversationLabelsRepository
    }
}
