package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.evrilin.design.R

/**
 * The screens' top bar: a navigation icon (back arrow unless given), an optional one-line title,
 * the screen's actions at the end and, unless [showDivider] is false, a divider below. It is the
 * Material 3 top app bar (centre-aligned when [centerTitle]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String? = null,
    onNavigationIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: Painter = painterResource(R.drawable.ic_arrow_left),
    centerTitle: Boolean = false,
    showDivider: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val titleContent: @Composable () -> Unit = {
        if (title != null) Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    val navigationContent: @Composable () -> Unit = {
        IconButton(onClick = onNavigationIconClick) { Icon(navigationIcon, contentDescription = null) }
    }
    Column(modifier) {
        if (centerTitle) {
            CenterAlignedTopAppBar(title = titleContent, navigationIcon = navigationContent, actions = actions)
        } else {
            androidx.compose.material3.TopAppBar(title = titleContent, navigationIcon = navigationContent, actions = actions)
        }
        if (showDivider) HorizontalDivider()
    }
}
