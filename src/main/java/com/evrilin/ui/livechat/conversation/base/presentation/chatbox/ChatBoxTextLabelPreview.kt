/*
 * Previews the chat box text field label, filled with the type-message hint from the string
 * resources.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.R

@Preview
@Composable
private fun ChatBoxTextLabelPreview() {
    TextFieldLabel(stringResource(R.string.conversation_hint_type_message))
}
