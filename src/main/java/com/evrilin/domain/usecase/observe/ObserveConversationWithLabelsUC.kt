/*
 * Returns the repository's stream of a conversation together with its labels. It keeps no state
 * and does not use the parameter channel that ObservableUC subclasses share.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ConversationWithLabels
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveConversationWithLabelsUC @Inject constructor(
    private val pageRepository: PageRepository,
) {
    operator fun invoke(conversationId: Conversation.Id): Flow<ConversationWithLabels> {
        return pageRepository.observeConversationWithLabels(conversationId)
    }
}
