/*
 * Models the three states a message field can show: editable input with text, hint and focus flag;
 * recording with only a background tint; and a preview with an icon, a primary text, an optional
 * secondary text and a tint.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield

import androidx.annotation.ColorRes
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars

sealed class MessageFieldVs {
    data class InputVs(
        val text: TextValue = "".toTextValueChars(),
        val hint: TextValue = "".toTextValueChars(),
        val focused: Boolean = false
    ) : MessageFieldVs()

    data class RecordingVs(@ColorRes val backgroundTint: Int) : MessageFieldVs()

    data class PreviewVs(
        val previewIcon: ImageValue.Resource,
        val text: TextValue,
        val textSecondary: TextValue? = null,
        @ColorRes val backgroundTint: Int
    ) : MessageFieldVs()
}
