package com.evrilin.design.compose.component.groupheader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString

/** The state of a group header row: its title. */
data class GroupHeaderItemVs(val title: TextValue2)

/** A group header row drawn from its state (the title as [GroupHeader] shows it). */
@Composable
fun GroupHeaderItem(
    modifier: Modifier = Modifier,
    vs: GroupHeaderItemVs,
) = GroupHeader(modifier = modifier, title = vs.title.getString())
