package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ConversationWithLabelFlat
import com.evrilin.domain.entity.ConversationWithLabels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

// The conversations DAO returns one row per (conversation, label) pair (label null for a conversation without
// labels); PageLocalStore folds them back into one ConversationWithLabels per conversation.

/** Groups the rows by conversation id, keeping the order in which conversations first appear. */
internal fun Flow<List<ConversationWithLabelFlat>>.mapConversationsWithLabels(): Flow<List<ConversationWithLabels>> =
    map { rows ->
        rows.groupBy { it.conversation.id }.values.map { group ->
            ConversationWithLabels(
                conversation = group.first().conversation,
                labels = group.mapNotNull { it.label },
            )
        }
    }

/** The rows of one conversation as its ConversationWithLabels; nothing is emitted while there are no rows. */
internal fun Flow<List<ConversationWithLabelFlat>>.mapNotNullConversationWithLabels(): Flow<ConversationWithLabels> =
    mapConversationsWithLabels().mapNotNull { it.firstOrNull() }
