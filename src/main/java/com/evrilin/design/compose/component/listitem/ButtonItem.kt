/*
 * Builds a single-action list row on top of ListItem: the text becomes the title, the icon goes on
 * the left, the right side stays empty (rightStates = null), and taps go straight to onClick.
 */
package com.evrilin.design.compose.component.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.base.group.Group
import com.evrilin.design.component.icon.IconBackground
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

@Composable
fun ButtonItem(
    modifier: Modifier = Modifier,
    text: TextValue,
    icon: ImageValue.Resource,
    background: IconBackground? = null,
    group: Group? = null,
    onClick: () -> Unit
) {
    // The icon and its optional background go into IconVs together, and a null background or group
    // is passed on unchanged.
    ListItem(
        modifier = modifier,
        vs = ListItemVs(
            group = group,
            leftState = IconVs(
                value = icon,
                background = background,
            ),
            title = text,
            rightStates = null
        ),
        onClick = onClick
    )
}
