/*
 * Screen state for editing a scheduled message: a title, an optional action with enabled and
 * loading flags, and content that is either a blocked notice or the edit form.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class EditScheduledMessageScreenVs(
    val title: TextValue2,
    val action: Action?,
    val content: Content,
) {
    data class Action(
        val title: TextValue2,
        val isEnabled: Boolean,
        val isLoading: Boolean,
    )

    sealed interface Content {

        data class Blocked(val notice: EmptyVs2) : Content
        /**
         * Date and time are plain strings here, so any formatting happens before this state is
         * built.
         */
        data class Form(
            val message: String,
            val messageError: TextValue2?,
            val date: String,
            val time: String,
            val description: TextValue2,
            val showTsError: Boolean,
            val showDelete: Boolean,
        ) : Content
    }
}
