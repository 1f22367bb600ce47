/*
 * Renders EditFlowUserInputScreen in the Compose preview with fixed sample view state,
 * EditMode.EDIT and no-op lambdas for every callback. The preview uses the real CONTENT_MAX_CHARS
 * limit.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.blocks.userinput.domain.CONTENT_MAX_CHARS

@Composable
@Preview
fun EditFlowUserInputScreenPreview() {
    // The list items have no right-side states, and the last view-state argument is left null.
    val vs = EditFlowUserInputScreenVs(
        "User input text",
        ListItemVs(title = "Answer".toTextValueChars(), rightStates = null),
        "Answer type desc".toTextValueChars(),
        ListItemVs(title = "Timeout 10s".toTextValueChars(), rightStates = null),
        null
    )
    // CONTENT_MAX_CHARS is passed so the preview shows the same limit that validate enforces.
    EditFlowUserInputScreen(
        vs,
        EditMode.EDIT,
        CONTENT_MAX_CHARS,
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
