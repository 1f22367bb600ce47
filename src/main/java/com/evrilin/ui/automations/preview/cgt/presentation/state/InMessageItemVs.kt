/*
 * Holds the state of one message item in a preview list: its text, an optional avatar URL and an
 * optional button label.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.state

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class InMessageItemVs(
    override val id: String = randomId(),
    val text: Text,
    val userAvatarUrl: String?,
    val buttonText: Text?,
) : ItemVs2 {
    /**
     * Tags the text as placeholder or plain, so each case carries a TextValue2 behind one shared
     * property.
     */
    sealed interface Text {
        val text: TextValue2

        data class Placeholder(override val text: TextValue2) : Text
        data class Plain(override val text: TextValue2) : Text
    }
}
