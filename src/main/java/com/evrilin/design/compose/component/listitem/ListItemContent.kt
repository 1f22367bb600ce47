/*
 * Builds one list row in Compose: an optional leading view state, a title and subtitle column that
 * takes the free width, and an optional trailing row of view states. ListItemContent lays these
 * out in a Row, and ViewState picks a widget by runtime type: IconVs becomes an icon, IconButtonVs
 * an icon button with or without a context menu, and EvroLin a switch. Clicks and toggles hand the
 * same ViewState object back through onStateChange, and menu picks go through
 * onContextMenuItemClick. The only local state is whether a button's menu is open, kept separately
 * by each IconButtonWithMenu.
 */
package com.evrilin.design.compose.component.listitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.evrilin.design.base.ViewState
import com.evrilin.design.component.icon.IconBackground
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.compatibility.icon.iconBackground
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuWithItems
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

@Composable
fun ListItemContent(
    modifier: Modifier = Modifier,
    endPadding: Dp? = null,
    title: TextValue,
    subtitle: TextValue? = null,
    state: ViewState? = null,
    list: List<ViewState>? = null,
    maxLines: Int = 2,
    onStateChange: ((ViewState) -> Unit)? = null,
    onContextMenuItemClick: ((ContextMenuItemVs) -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state != null) {
            LeftContainer(
                vs = state,
            )
        }
        // The weight makes the text column take whatever width the side containers leave, so the
        // trailing container keeps its wrapped width and the text wraps or ellipsizes instead.
        TextContainer(
            modifier = Modifier.weight(1f),
            title = title,
            subtitle = subtitle,
            maxLines = maxLines,
        )

        // A null or empty list skips the trailing container entirely, so its end padding and
        // height clamp are not applied either.
        if (list != null && list.isNotEmpty()) {
            RightContainer(
                endPadding = endPadding,
                list = list,
                onStateChange = onStateChange,
                onContextMenuItemClick = onContextMenuItemClick
            )
        }
    }
}

@Composable
private fun RightContainer(
    endPadding: Dp? = null,
    list: List<ViewState>,
    onStateChange: ((ViewState) -> Unit)?,
    onContextMenuItemClick: ((ContextMenuItemVs) -> Unit)?,
) {

    // The end padding falls back to 16dp when endPadding is null, and the row height is clamped to
    // 32–48dp like the leading slot so both sides line up.
    Row(
        modifier = Modifier
            .padding(end = endPadding ?: 16.dp)
            .padding(vertical = 8.dp)
            .heightIn(min = 32.dp, max = 48.dp)
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The context menu is shifted by the end padding, but never by less than 16dp
        val offset = if (onContextMenuItemClick != null) {
            // For example, endPadding 8dp gives an x offset of 16dp, 24dp gives 24dp, and null
            // gives 16dp. Without a menu callback the offset stays null, and ViewState then uses a
            // zero offset.
            DpOffset((endPadding ?: 16.dp).coerceAtLeast(16.dp), 0.dp)
        } else null
        // Every trailing state gets the same callbacks and offset, so the caller tells them apart
        // by the ViewState passed back.
        list.forEach { state ->

            ViewState(
                vs = state,
                onStateChange = onStateChange,
                onContextMenuItemClick = onContextMenuItemClick,
                offset = offset,
            )
        }
    }
}

@Composable
private fun LeftContainer(
    vs: ViewState,
) {
    // The slot is a fixed 56dp wide: a 16dp spacer, then the state in the remaining 40dp.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .width(56.dp)
            .heightIn(min = 32.dp, max = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(16.dp, 0.dp))
        ViewState(vs)
    }
}

@Composable
fun TextContainer(
    modifier: Modifier,
    title: TextValue,
    subtitle: TextValue?,
    maxLines: Int,
) {
    // The context is needed to resolve TextValue strings and their style colours.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = title.getString(context),
            color = title.style?.getColorSL(context)?.let { Color(it.defaultColor) } ?: EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )
        if (subtitle != null) {
            // Only the subtitle is limited to maxLines, with an ellipsis at the cut.
            Text(
                text = subtitle.getString(context),
                style = EvriLinTheme.typography.caption,
                color = EvriLinTheme.colorPalettes.neutral400,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun ViewState(
    vs: ViewState,
    onStateChange: ((ViewState) -> Unit)? = null,
    onContextMenuItemClick: ((ContextMenuItemVs) -> Unit)? = null,
    offset: DpOffset? = null,
) {
    when (vs) {

        is IconVs -> {
            InnerIcon(
                resource = vs.value,
                background = vs.background,
            )
        }

        is IconButtonVs -> {
            // The menu items come from a lambda rather than a list. A non-null lambda alone
            // selects the menu variant.
            val contextMenu = vs.contextMenuItems
            if (contextMenu != null) {
                // A missing offset becomes zero, and a missing menu callback becomes a no-op, so
                // the menu still opens and closes.
                IconButtonWithMenu(
                    icon = vs.icon,
                    background = vs.iconBackground,
                    onClick = { onStateChange?.invoke(vs) },
                    contextMenuItems = contextMenu,
                    offset = offset ?: DpOffset(0.dp, 0.dp),
                    onContextMenuItemClick = onContextMenuItemClick ?: {},
                )
            } else {
                IconButton(
                    icon = vs.icon,
                    background = vs.iconBackground,
                    onClick = { onStateChange?.invoke(vs) },
                )
            }
        }
        is EvroLin -> {
            // The new checked value from the switch is dropped and only vs is passed on. The
            // switch therefore shows a change only when the caller supplies a new state with a
            // different isChecked.
            Switch(
                checked = vs.isChecked,
                onCheckedChange = { onStateChange?.invoke(vs) },
                modifier = Modifier.height(32.dp),
                enabled = vs.isEnabled,

                colors = SwitchDefaults.colors(
                    checkedThumbColor = EvriLinTheme.colorPalettes.brandedGreen300,
                    checkedTrackColor = EvriLinTheme.colorPalettes.brandedGreen200,
                ),
            )
        }
        else -> TODO()
    }.run { }
}

@Composable
private fun IconButton(
    icon: ImageValue.Resource,
    background: IconBackground? = null,
    onClick: (() -> Unit)? = null,
) {
    IconButton(
        onClick = { onClick?.invoke() },
    ) {
        InnerIcon(
            resource = icon,
            background = background,
        )
    }
}

@Composable
private fun IconButtonWithMenu(
    icon: ImageValue.Resource,
    background: IconBackground? = null,
    onClick: (() -> Unit)? = null,
    contextMenuItems: () -> List<ContextMenuItemVs>,
    offset: DpOffset,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit,
) {
    // The open flag is remembered per button instance. It is set on click and written back by the
    // menu's onExpanded.
    var showMenu by remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopStart) {
        // A click opens the menu first, then also notifies onStateChange, so both happen on the
        // same tap.
        IconButton(
            onClick = {
                showMenu = true
                onClick?.invoke()
            },
        ) {
            InnerIcon(
                resource = icon,
                background = background,
            )
        }
        // The menu shows whenever showMenu is true. It reports expansion changes, such as a
        // dismissal, through onExpanded so the flag stays in sync.
        ContextMenuWithItems(
            expanded = showMenu,
            contentOffset = offset,
            onItemClick = onContextMenuItemClick,
            items = contextMenuItems,
            onExpanded = { showMenu = it },
        )
    }
}

@Composable
private fun InnerIcon(
    modifier: Modifier = Modifier,
    resource: ImageValue.Resource,
    background: IconBackground? = null,
) {
    Icon(
        modifier = modifier.iconBackgroundWithDefaultPadding(background),
        value = resource
    )
}


/**
 * Only an IconColorBackground adds 8dp of padding. Because the padding is applied after the
 * background, the icon sits inset inside the coloured area. Other backgrounds, or null, get no
 * padding.
 */
private fun Modifier.iconBackgroundWithDefaultPadding(iconBackground: IconBackground?): Modifier {
    var m = this.iconBackground(iconBackground)
    if (iconBackground is IconColorBackground) {
        m = m.padding(8.dp)
    }
    return m
}
