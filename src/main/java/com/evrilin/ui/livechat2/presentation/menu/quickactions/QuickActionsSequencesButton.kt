/*
 * Draws the sequences tile of the quick-actions grid, sharing the layout and theme colours of the
 * other tiles but showing the sequences icon and label and sending clicks to onSequencesClick.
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
 * The grid item scope only makes this callable from grid content, while the ColumnScope is needed
 * to give the button its vertical weight.
 */
@Composable
internal fun LazyGridItemScope.QuickActionsSequencesButton(
    column: ColumnScope,
    onSequencesClick: () -> Unit,
) {
    // With weight 1f, three such tiles in one column split its free height equally, though none
    // drops below the minimum height.
    OutlinedIconButton(
        modifier = with(column) { Modifier.weight(1f) }
            .padding(6.dp)
            .heightIn(min = 68.dp),
        icon = com.evrilin.design.R.drawable.ic_sequences,
        iconTint = EvriLinTheme.colorPalettes.neutral300,
        rippleColor = EvriLinTheme.colorPalettes.brandedBlue300,
        text = stringResource(id = R.string.tab_title_sub_profile_sequences),
        onClick = onSequencesClick,
    )
}
