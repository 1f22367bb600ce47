package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.outlinediconbutton.OutlinedIconButton
import com.evrilin.design.compose.theme.EvriLinTheme

// Grid item content for the "tags" quick action, weighted inside the enclosing column.
internal fun quickActionsTagsItem(
    column: ColumnScope,
    onTagsClick: () -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    OutlinedIconButton(
        with(column) { Modifier.weight(1f) }
            .padding(6.dp)
            .heightIn(min = 68.dp),
        DesignR.drawable.ic_add_tag,
        EvriLinTheme.colorPalettes.neutral300,
        EvriLinTheme.colorPalettes.brandedBlue300,
        stringResource(id = R.string.tab_title_sub_profile_tags),
        onTagsClick,
    )
}
