/*
 * Bottom sheet states for a conversation screen, whose single case is the labels menu holding its
 * item list and a saving flag.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.bottomsheet.BottomSheetVs
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuItemVs

sealed interface ConversationBottomSheetVs : BottomSheetVs {

    /**
     * isSaving defaults to false, so a newly built menu state is not saving until a copy sets the
     * flag.
     */
    data class LabelsMenu(
        val value: ContentBo<ImmutableList<LabelsMenuItemVs>>,
        val isSaving: Boolean = false,
    ) : ConversationBottomSheetVs
}
