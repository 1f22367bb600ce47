/*
 * Compose preview that renders FlowRenameScreen with a sample name, a false flag and three no-op
 * callbacks.
 */
package com.evrilin.ui.automations.flowrename

import androidx.compose.runtime.Composable

@Composable
private fun FlowRenameScreenPreview() {
    FlowRenameScreen(
        "My test flow",
        false,
        {},
        {},
        {},
    )
}
