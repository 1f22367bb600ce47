/*
 * Wraps ListItem for rows whose right side is an EvroLin switch. Each overload builds a ListItemVs
 * from a title, an optional group and the switch state, and passes onSwitchChanged as the state
 * callback. No onClick is passed, so the row itself takes no clicks and switch changes arrive only
 * through the callback.
 */
package com.evrilin.design.compose.component.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.evrilin.design.base.ViewState
import com.evrilin.design.base.group.Group
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars

@Composable
fun SwitchableListItem(
    modifier: Modifier = Modifier,
    title: TextValue,
    group: Group? = null,
    vs: EvroLin,
    onSwitchChanged: ViewState.() -> Unit,
) {
    ListItem(
        modifier = modifier,
        vs = ListItemVs(title = title, group = group, rightState = vs),
        callback = onSwitchChanged
    )
}

/**
 * Builds the switch from plain flags and, by default, it is checked and not enabled.
 */
@Composable
fun SwitchableListItem(
    modifier: Modifier = Modifier,
    title: TextValue,
    group: Group? = null,
    checked: Boolean = true,
    enabled: Boolean = false,
    onSwitchChanged: ViewState.() -> Unit,
) {
    ListItem(
        modifier = modifier,
        vs = ListItemVs(
            title = title,
            group = group,
            rightState = EvroLin(isChecked = checked, isEnabled = enabled)
        ),
        callback = onSwitchChanged
    )
}

@Preview
@Composable
private fun SwitchableListItemPreview() {
    SwitchableListItem(title = "Switch title".toTextValueChars(), onSwitchChanged = {}, enabled = false)
}
