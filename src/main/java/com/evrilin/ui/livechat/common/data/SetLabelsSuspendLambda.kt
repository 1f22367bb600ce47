/*
 * Builds a set-labels request for one subscriber on the store's page and passes it to
 * settings.setLabels, turning each SelectableLabel into its ID and selected flag.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.domain.entity.User
import app.conversation.ConversationStore
import label.SelectableLabel

internal suspend fun ConversationStore.setLabelsSuspend(
    subscriberId: User.Id,
    labels: List<SelectableLabel>
) {
    // Both the page and the user are sent as string IDs via asStringId.
    settings.setLabels(
        pageIdString = pageId.asStringId(),
        request = SetLabelsRequestDto(
            userId = subscriberId.asStringId(),
            labels = labels.map {
                SetLabelsRequestDto.SelectableLabel(
                    labelId = it.id,
                    selectedState = it.isSelected
                )
            }
        )
    )
}
