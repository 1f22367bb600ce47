/*
 * Immutable state for the edit screen: labels are TextValue2 resources, while message, date and
 * time are preformatted strings.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import com.evrilin.design.compose.v2.value.TextValue2

data class EditScheduledMessageScreenVs(
    val title: TextValue2,
    val action: Action,
    val message: String,
    val messageError: TextValue2?,
    val date: String,
    val time: String,
    val description: TextValue2,
    val showTsError: Boolean,
    val showDelete: Boolean,
) {

    /**
     * State of the primary button, where progress is kept apart from enabled.
     */
    data class Action(
        val title: TextValue2,
        val enabled: Boolean,
        val progress: Boolean,
    )
}
