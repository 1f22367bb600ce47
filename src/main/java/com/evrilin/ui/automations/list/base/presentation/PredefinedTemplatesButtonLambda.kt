/*
 * Draws a full-width text button as a lazy list item and forwards its click to the handler for
 * showing all templates.
 */
package com.evrilin.ui.automations.list.base.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults

@Suppress("FunctionName")
internal class PredefinedTemplatesButtonLambda(
    private val onAllTemplatesButtonClicked: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The button fills the row's width and is then inset by 64.dp on each side, leaving it
        // narrower than the list. The 16.dp vertical padding separates it from neighbouring items.
        // Its label comes from the automation_templates_action resource, and it uses the blue
        // palette's secondary variant with a rounded shape.
        TextButton2(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp, vertical = 16.dp),
            text = stringResource(R.string.automation_templates_action),
            variant = VariantDefaults(colorScheme = ColorSchemePalette.Blue()).Secondary(),
            shape = Shape.ROUNDED,
            onClick = onAllTemplatesButtonClicked
        )
    }

}
