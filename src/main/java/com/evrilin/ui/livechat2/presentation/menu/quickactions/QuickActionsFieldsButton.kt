/*
 * Draws one quick-actions tile, labelled with the sub-profile fields title, as an outlined icon
 * button that takes an equal weighted share of its enclosing column, has a minimum height and
 * theme colours, and passes clicks to the caller's lambda.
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
 * Although this extends LazyGridItemScope, weight comes only from the ColumnScope passed in, so
 * the caller must pass the scope of the Column that directly contains this button.
 */
@Composable
fun LazyGridItemScope.QuickActionsFieldsButton(column: ColumnScope, onCufsClick: () -> Unit) {
    // Padding sits outside heightIn, so the 68.dp minimum applies inside the 6.dp inset, giving
    // each tile at least 80.dp of height in total.
    OutlinedIconButton(
        modifier = with(column) { Modifier.weight(1f) }
            .padding(6.dp)
            .heightIn(min = 68.dp),
        icon = com.evrilin.design.R.drawable.ic_data,
        iconTint = EvriLinTheme.colorPalettes.neutral300,
        rippleColor = EvriLinTheme.colorPalettes.brandedBlue300,
        text = stringResource(id = R.string.tab_title_sub_profile_fields),
        onClick = onCufsClick,
    )
}
