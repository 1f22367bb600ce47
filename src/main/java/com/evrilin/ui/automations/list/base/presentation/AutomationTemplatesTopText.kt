/*
 * Draws the introductory line above the automation templates as full-width body1 text in the
 * theme's neutral500 colour, with 16 dp padding at the sides and top and 24 dp below.
 */
package com.evrilin.ui.automations.list.base.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * It is an extension on LazyItemScope, so it can only be called from inside a lazy list item.
 */
@Composable
fun LazyItemScope.AutomationTemplatesTopText() {
    Text(
        text = stringResource(R.string.automation_templates_top_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
    )
}
