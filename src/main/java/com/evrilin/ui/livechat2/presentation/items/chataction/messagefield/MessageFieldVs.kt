/*
 * Sealed view states for the message field: InputVs for editable text, PreviewVs for an
 * icon-and-text preview, and RecordingVs, which carries only a background colour resource.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.messagefield

import androidx.annotation.ColorRes
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars

sealed class MessageFieldVs {

    /**
     * The defaults give empty text, an empty hint and no focus.
     */
    data class InputVs(
        val text: TextValue = "".toTextValueChars(),
        val hint: TextValue = "".toTextValueChars(),
        val focused: Boolean = false
    ) : MessageFieldVs()

    data class PreviewVs(
        val previewIcon: ImageValue.Resource,
        val text: TextValue,
        val textSecondary: TextValue? = null,
        @ColorRes val backgroundTint: Int,
    ) : MessageFieldVs()

    data class RecordingVs(
        @ColorRes val backgroundTint: Int
    ) : MessageFieldVs()
}
