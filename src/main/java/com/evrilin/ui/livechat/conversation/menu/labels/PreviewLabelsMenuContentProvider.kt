/*
 * Feeds Compose previews of the labels sheet with two states: loading, and a loaded list of three
 * available labels where only the second is selected.
 */
package com.evrilin.ui.livechat.conversation.menu.labels

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationBottomSheetVs
import kotlin.sequences.sequenceOf

/**
 * Each value in the sequence is rendered as a separate preview of the labels menu.
 */
internal class PreviewLabelsMenuContentProvider :
    PreviewParameterProvider<ConversationBottomSheetVs.LabelsMenu> {

    /**
     * Sequence order sets preview order: Loading comes first, then Data, which shows checked and
     * unchecked rows side by side with distinct ids.
     */
    override val values = sequenceOf(
        ConversationBottomSheetVs.LabelsMenu(value = ContentBo.Loading),
        ConversationBottomSheetVs.LabelsMenu(
            value = ContentBo.Data(
                ImmutableList(
                    listOf(
                        LabelsMenuItemVs(
                            id = ConversationLabelBo.Id(1),
                            emoji = "🔥",
                            name = "Hot Leads",
                            isAvailable = true,
                            isSelected = false,
                        ),
                        LabelsMenuItemVs(
                            id = ConversationLabelBo.Id(2),
                            emoji = "🚀",
                            name = "Super Fans",
                            isAvailable = true,
                            isSelected = true,
                        ),
                        LabelsMenuItemVs(
                            id = ConversationLabelBo.Id(3),
                            emoji = "❤️",
                            name = "Friends and Family",
                            isAvailable = true,
                            isSelected = false,
                        ),
                    )
                )
            )
        )
    )

}
