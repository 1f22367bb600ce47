/*
 * Draws the tags tile of the quick-actions grid, using the same weighted, padded outlined button
 * as its sibling tiles, with the add-tag icon and the tags title, and passes clicks to
 * onTagsClick.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.component.outlinediconbutton.OutlinedIconButton
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The caller's ColumnScope is used only for weight, so every tile given the same scope and weight
 * 1f gets the same height.
 */
@Composable
internal fun LazyGridItemScope.QuickActionsTagsButton(
    column: ColumnScope,
    onTagsClick: () -> Unit,
) {
    // Icon tint and ripple colour come from the theme palettes, so this tile matches its sibling
    // tiles whenever the theme changes.
    OutlinedIconButton(
        modifier = with(column) { Modifier.weight(1f) }
            .padding(6.dp)
            .heightIn(min = 68.dp),
        icon = com.evrilin.design.R.drawable.ic_add_tag,
        iconTint = EvriLinTheme.colorPalettes.neutral300,
        rippleColor = EvriLinTheme.colorPalettes.brandedBlue300,
        text = stringResource(id = R.string.tab_title_sub_profile_tags),
        onClick = onTagsClick,
    )
}
