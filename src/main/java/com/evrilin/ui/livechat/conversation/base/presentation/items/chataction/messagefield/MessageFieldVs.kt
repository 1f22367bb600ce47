/*
 * Models the message field as a sealed set of three states: input with text, hint and a focus
 * flag; recording with only a background tint; and preview with an icon, up to two text lines and
 * a tint.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars

sealed class MessageFieldVs {
    data class InputVs(
        val text: TextValue = "".toTextValueChars(),
        val hint: TextValue = "".toTextValueChars(),
        val focused: Boolean = false,
    ) : MessageFieldVs()

    data class RecordingVs(
        val backgroundTint: Int,
    ) : MessageFieldVs()

    data class PreviewVs(
        val previewIcon: ImageValue.Resource,
        val text: TextValue,
        val textSecondary: TextValue? = null,
        val backgroundTint: Int,
    ) : MessageFieldVs()
}
