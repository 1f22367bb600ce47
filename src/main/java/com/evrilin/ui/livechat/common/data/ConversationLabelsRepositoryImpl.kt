/*
 * Backs conversation labels for one page by pairing a remote label API with a local DAO and a page
 * store. Observers read stored label rows from the DAO as domain objects, and loadAll fetches the
 * page's list from the API and writes it to the DAO, so those observers see the result. Network
 * actions run inside loadContentFlow and return a Flow of ContentBo. The AI-label and feedback
 * actions write local state only after their API call returns. The local add, update and delete
 * methods touch the DAO alone and never call the API.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.loadContentFlow
import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.common.domain.SelectableLabelBo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The pageId is supplied per instance through the assisted factory, and every DAO query, store
 * write and API call below is scoped to it.
 */
class ConversationLabelsRepositoryImpl @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    private val conversationLabelsApi: ConversationLabelsApi,
    private val conversationLabelsDao: ConversationLabelsDao,
    private val pageLocalStore: PageLocalStore
) : ConversationLabelsRepository {

    @AssistedFactory
    interface Factory : ConversationLabelsRepository.Factory {
        /**
         * Dagger generates this factory; callers pass only pageId, and the API, DAO and page store
         * are injected.
         */
        override fun create(pageId: Page.Id): ConversationLabelsRepositoryImpl
    }

    override fun observeAll(): Flow<List<ConversationLabelBo>> {
        // Maps each emitted row list to domain objects, and re-emits whenever the DAO flow emits.
        return conversationLabelsDao.observeByPageId(pageId).map { it.map { it.toBo() } }
    }

    override fun observeById(id: ConversationLabelBo.Id): Flow<ConversationLabelBo?> {
        // Emits null while no row with this id exists for the page.
        return conversationLabelsDao.observeById(pageId, id.value).map { it?.toBo() }
    }

    override fun loadAll(): Flow<ContentBo<Unit>> = loadContentFlow {
        val list = conversationLabelsApi.list(pageId.asStringId())
            .labels
            .mapIndexed { i, e -> e.toDbo(pageId, i) }
        // Writes the fetched list for this page in one call; observeAll and observeById pick up
        // the change from the DAO.
        conversationLabelsDao.replaceAll(pageId, list)
    }

    override fun loadForUser(userId: User.Id): Flow<ContentBo<List<SelectableLabelBo>>> =
        loadContentFlow {
            // The selectable labels are returned straight to the caller and are not stored in the
            // DAO.
            conversationLabelsApi.getLabels(pageId.asStringId(), userId.asStringId())
                .labels
                .map { it.toSelectableLabelBo() }
        }

    override fun setForUser(userId: User.Id, labels: List<SelectableLabelBo>): Flow<ContentBo<Unit>> =
        loadContentFlow {
            conversationLabelsApi.setLabels(
                pageId = pageId.asStringId(),
                body = SetLabelsRequestDto(
                    userId = userId.asStringId(),
                    labels = labels.map { SetLabelsRequestDto.SelectableLabel(it.id.value, it.isSelected) },
                )
            )
        }

    override suspend fun add(label: ConversationLabelBo) {
        // Unlike update, this passes no isEnabled value, so the DAO decides the enabled state of a
        // newly added row.
        conversationLabelsDao.insertOrIgnore(pageId, label.id.value, label.name, label.emoji, label.isAvailable)
    }

    override suspend fun update(label: ConversationLabelBo) {
        conversationLabelsDao.update(
            pageId = pageId,
            id = label.id.value,
            name = label.name,
            emoji = label.emoji,
            isEnabled = label.isEnabled,
            isAvailable = label.isAvailable,
        )
    }

    override suspend fun deleteById(id: ConversationLabelBo.Id) {
        conversationLabelsDao.deleteById(pageId, id.value)
    }

    override fun enableAiLabel(labelId: ConversationLabelBo.Id): Flow<ContentBo<Unit>> =
        loadContentFlow {
            conversationLabelsApi.enableAiLabel(
                pageId = pageId.asStringId(),
                body = EnableAiLabelRequestDto(labelId = labelId.value),
            )
            // This runs only after the API call returns, so if the request throws, the stored
            // enabled flag stays unchanged.
            conversationLabelsDao.updateIsEnabled(pageId, labelId.value, true)
        }

    override fun submitAiFeedbackAnswer(
        userId: User.Id,
        labelId: ConversationLabelBo.Id,
        messageId: Message.Id,
        isGood: Boolean,
    ): Flow<ContentBo<Unit>> = loadContentFlow {
        conversationLabelsApi.submitAiFeedbackAnswer(
            pageId = pageId.asStringId(),
            body = SubmitAiFeedbackAnswerRequestDto(
                userId = userId.asStringId(),
                labelId = labelId.value,
                messageId = messageId.extract(),
                isGood = isGood,
            ),
        )
        // The local feedback status is written only after the server accepts the answer.
        pageLocalStore.updateAiLabelFeedbackStatus(
            pageId = pageId,
            userId = userId,
            feedbackMessageId = messageId,
            feedbackStatus = if (isGood) ConversationLabelAiFeedbackStatusBo.Good else ConversationLabelAiFeedbackStatusBo.Bad,
        )
    }

    override fun undoRejectLabelledByAi(
        userId: User.Id,
        labelId: ConversationLabelBo.Id,
        messageId: Message.Id,
    ): Flow<ContentBo<Unit>> {
        return loadContentFlow {
            conversationLabelsApi.undoRejectLabelledByAi(
                pageId = pageId.asStringId(),
                body = UndoRejectLabelledByAiRequestDto(
                    userId = userId.asStringId(),
                    labelId = labelId.value,
                    messageId = messageId.extract(),
                )
            )
            // Once the undo request returns, the feedback for this message is marked BadReverted
            // locally.
            pageLocalStore.updateAiLabelFeedbackStatus(
                pageId = pageId,
                userId = userId,
                feedbackMessageId = messageId,
                feedbackStatus = ConversationLabelAiFeedbackStatusBo.BadReverted,
            )
        }
    }

    private fun SelectableConversationLabelDto.toSelectableLabelBo(): SelectableLabelBo {
        return SelectableLabelBo(
            id = ConversationLabelBo.Id(label.id),
            name = label.name,
            emoji = label.emoji,
            isAvailable = label.isAvailable ?: true,
            isSelected = selectedState,
        )
    }
}
