/*
 * Groups a label, its ColorState, a SizeMode and a click callback as one value.
 */
package app.compose5

import app.ui.sizing.SizeMode
import ui.color.ColorState

data class PlaceholderAction(
    val text: String,
    val state: ColorState,
    val constraints: SizeMode,
    val onClick: () -> Unit
)
