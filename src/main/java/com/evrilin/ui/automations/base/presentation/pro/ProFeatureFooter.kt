/*
 * Draws a full-width outlined blue upgrade button and, only when text is given, a caption under
 * it, stacked top-start in a column. A button click goes straight to onActionClick, and
 * highlighted picks the caption colour.
 */
package com.evrilin.ui.automations.base.presentation.pro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The caller's modifier styles only the column; the button and caption each fill the column's
 * width.
 */
@Composable
fun ProFeatureFooter(
    modifier: Modifier = Modifier,
    text: String?,
    highlighted: Boolean = false,
    onActionClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextButton2(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.easy_builder_upgrade_plan_button_text),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            onClick = onActionClick,
        )
        // With null text only the button shows, and the caption sits 8dp below the button.
        if (text != null) Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style = EvriLinTheme.typography.caption,
            color = if (highlighted) {
                // Highlighted captions use the branded red and others a neutral grey; highlighted
                // changes nothing while text is null.
                EvriLinTheme.colorPalettes.brandedRed300
            } else {
                EvriLinTheme.colorPalettes.neutral400
            }
        )
    }
}
