/*
 * Renders an EmptyVs2 view state through Placeholder: it resolves the icon id, title and subtitle
 * strings, and turns up to two TextButtonVs into PlaceholderAction values whose clicks go to the
 * optional callbacks.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.value.getString

@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    state: EmptyVs2,
    callbacks: EmptyViewCallbacks2? = null,
    bottomOffset: Int = 0
) {
    // Padding is 32dp on every side, and the bottom also gets bottomOffset; for example, a
    // bottomOffset of 16 gives 48dp at the bottom.
    Placeholder(
        modifier = modifier.padding(32.dp, 32.dp, 32.dp, 32.dp + bottomOffset.dp),
        imageRes = state.icon?.id,
        title = state.title?.getString(),
        subtitle = state.subtitle?.getString(),
        primaryAction = state.button?.toPlaceholderAction(state.buttonHorizontalConstraints) {
            // A click is forwarded only when both payload and callbacks are non-null; otherwise
            // tapping does nothing.
            state.payload?.let { callbacks?.onButtonClick?.invoke(it) }
        },
        secondaryAction = state.secondButton?.toPlaceholderAction(state.secondButtonHorizontalConstraints) {
            state.payload?.let { callbacks?.onSecondButtonClick?.invoke(it) }
        }
    )
}

@Composable
private fun TextButtonVs.toPlaceholderAction(
    constraints: Constraints,
    onClick: () -> Unit
) = PlaceholderAction(
    value.getString(),
    when {
        // Loading is checked first, so a loading button shows Loading whatever its enabled flag
        // says.
        loading -> TextButtonState.Loading
        enabled -> TextButtonState.Enabled
        else -> TextButtonState.Disabled
    },
    constraints,
    onClick
)
