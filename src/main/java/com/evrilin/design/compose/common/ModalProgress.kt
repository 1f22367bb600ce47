/*
 * Shows progress content in a dialog the user cannot dismiss, plus a themed preview.
 */
package com.evrilin.design.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ModalProgress() {
    // Back press and outside taps are disabled and the dismiss callback is empty, so the dialog
    // closes only when callers stop composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        ModalProgressContent()
    }
}

@Preview
@Composable
fun ModalProgressPreview() {
    EvriLinTheme {
        ModalProgressPreviewContent()
    }
}
