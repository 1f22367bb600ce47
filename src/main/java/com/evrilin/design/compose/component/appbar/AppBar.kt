package com.evrilin.design.compose.component.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.theme.EvriLinTheme

/** The start slot gets the modifier the bar wants on it (see [AppBarDefaults.ContentStart]). */
typealias AppBarStartContent = @Composable (Modifier) -> Unit

/** The centre slot sits in the bar's row; its modifier takes the width the other slots leave. */
typealias AppBarCenterContent = @Composable RowScope.(Modifier) -> Unit

typealias AppBarEndContent = @Composable RowScope.() -> Unit

/** What [AppBar]'s listMutator sees: the bar's slots as given, to put into the list in another order. */
class AppBarSlots(
    val start: (@Composable RowScope.() -> Unit)?,
    val center: (@Composable RowScope.() -> Unit)?,
    val end: (@Composable RowScope.() -> Unit)?,
)

/**
 * The design system's app bar: one 56dp row with a start slot (a 48dp icon from
 * [AppBarDefaults.ContentStart], or an 8dp gap when there is none), a centre slot and an end slot,
 * and an optional divider below. With the default start arrangement the centre slot's modifier
 * takes the remaining width, so a long title ends before the end slot; another arrangement leaves
 * the slots at their own size. [listMutator] may reorder the row's slots (start, centre, end).
 *
 * The screens name the slots in several ways (contentStart/start/startContent/navigationIcon/...,
 * contentCenter/center/centerContent/title/..., contentEnd/end/endContent/actions/...); each group
 * names the same slot, the first one given is used.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    contentStart: AppBarStartContent? = null,
    contentCenter: AppBarCenterContent? = null,
    contentEnd: AppBarEndContent? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    hasDivider: Boolean = false,
    safeDrawingWindowInsets: WindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
    listMutator: (AppBarSlots.(MutableList<@Composable RowScope.() -> Unit>) -> Unit)? = null,
    start: AppBarStartContent? = null,
    startContent: AppBarStartContent? = null,
    startSpecContent: AppBarStartContent? = null,
    appBarStart: AppBarStartContent? = null,
    startAction: AppBarStartContent? = null,
    navigationIcon: AppBarStartContent? = null,
    leading: AppBarStartContent? = null,
    center: AppBarCenterContent? = null,
    centerContent: AppBarCenterContent? = null,
    centerSpecContent: AppBarCenterContent? = null,
    appBarCenter: AppBarCenterContent? = null,
    title: AppBarCenterContent? = null,
    titleContent: AppBarCenterContent? = null,
    end: AppBarEndContent? = null,
    endContent: AppBarEndContent? = null,
    appBarEnd: AppBarEndContent? = null,
    endAction: AppBarEndContent? = null,
    endIcon: AppBarEndContent? = null,
    actions: AppBarEndContent? = null,
    centered: Boolean = horizontalArrangement == Arrangement.Center,
) {
    val startSlot = contentStart ?: start ?: startContent ?: startSpecContent ?: appBarStart ?: startAction
        ?: navigationIcon ?: leading
    val centerSlot = contentCenter ?: center ?: centerContent ?: centerSpecContent ?: appBarCenter ?: title
        ?: titleContent
    val endSlot = contentEnd ?: end ?: endContent ?: appBarEnd ?: endAction ?: endIcon ?: actions
    val arrangement = if (centered) Arrangement.Center else horizontalArrangement

    val startItem: (@Composable RowScope.() -> Unit) = {
        if (startSlot != null) startSlot(Modifier) else AppBarDefaults.ContentStart.None(Modifier)
    }
    val centerItem: (@Composable RowScope.() -> Unit)? = centerSlot?.let { slot ->
        { slot(if (arrangement == Arrangement.Start) Modifier.weight(1f) else Modifier) }
    }
    val slots = mutableListOf<@Composable RowScope.() -> Unit>()
    slots.add(startItem)
    centerItem?.let(slots::add)
    endSlot?.let(slots::add)
    listMutator?.invoke(AppBarSlots(startItem, centerItem, endSlot), slots)

    Column(modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(safeDrawingWindowInsets)
                .height(56.dp),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            slots.forEach { it() }
        }
        if (hasDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = EvriLinTheme.colorPalettes.neutral200
            )
        }
    }
}

/**
 * The app bar of screens that give a plain title: the title, a back navigation icon calling the
 * given click (onNavigationIconClick, onNavigationClick or navigationClick) and the actions
 * (actions or action) at the end; the design system's [TopAppBar].
 */
@Composable
fun AppBar(
    title: String?,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null,
    action: (@Composable RowScope.() -> Unit)? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    navigationClick: (() -> Unit)? = null,
) {
    TopAppBar(
        title = title,
        onNavigationIconClick = onNavigationIconClick ?: onNavigationClick ?: navigationClick ?: {},
        modifier = modifier,
        actions = actions ?: action ?: {},
    )
}

/** A 48dp icon button showing a drawable, as the bar's start or end item. */
@Composable
fun IconButton(@DrawableRes icon: Int, onClick: () -> Unit) {
    androidx.compose.material.IconButton(onClick = onClick) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = EvriLinTheme.colorPalettes.neutral400)
    }
}

/** A chip with a one-line title, as an end item of the bar. */
@Composable
fun Chip(title: String, onClick: () -> Unit) {
    AssistChip(onClick = onClick, label = { Text(title, maxLines = 1) })
}
