/*
 * Bundles a placeholder action's label, button state, sizing constraint and click handler, which
 * default to Enabled, HUG and a no-op.
 */
package com.evrilin.design.compose.component

import com.evrilin.design.component.Constraints
import com.evrilin.design.compose.component.textbutton.TextButtonState

data class PlaceholderAction(
    val text: String,
    val state: TextButtonState = TextButtonState.Enabled,
    val constraints: Constraints = Constraints.HUG,
    val onClick: () -> Unit = {},
)
