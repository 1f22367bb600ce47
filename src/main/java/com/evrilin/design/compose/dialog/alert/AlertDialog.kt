/*
 * Wraps the Material alert dialog with a 12 dp rounded shape and a plain text title and body. Each
 * of the two buttons appears only when its label is non-null. A back press or a tap outside calls
 * onDismiss, which is separate from onAccept and onDecline.
 */
package com.evrilin.design.compose.dialog.alert

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import androidx.compose.material.AlertDialog as MaterialAlertDialog

/**
 * No callback closes the dialog by itself, so the caller must stop composing it. With both labels
 * null there are no buttons, and onDismiss is the only way out.
 */
@Composable
fun AlertDialog(
    title: String,
    text: String,
    acceptButtonText: String? = null,
    declineButtonText: String? = null,
    onAccept: () -> Unit = {},
    onDecline: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    MaterialAlertDialog(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(12.dp),
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            acceptButtonText?.let {
                TextButton2(
                    text = it,
                    variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                    onClick = onAccept,
                )
            }
        },
        dismissButton = {
            declineButtonText?.let {
                // Decline uses the same tertiary blue variant as accept, so the two buttons differ
                // only by where they sit.
                TextButton2(
                    text = it,
                    variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                    onClick = onDecline,
                )
            }
        },
    )
}
