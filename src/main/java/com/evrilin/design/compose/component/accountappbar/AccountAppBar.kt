/*
 * Draws a transparent, flat top bar for an account screen inside a column, with an optional
 * one-pixel-high divider beneath it. The round avatar on the left is loaded by Glide from the
 * state's URL and calls back on tap. The title area hands layout of the state's fields to
 * accountAppBarConstraints. Caller actions come first on the right, then an overflow icon that
 * opens a context menu, but only when menu content is given.
 */
package com.evrilin.design.compose.component.accountappbar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrilin.design.R
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun AccountAppBar(
    modifier: Modifier = Modifier,
    state: AccountAppBarVs,
    showDivider: Boolean = false,
    onAvatarClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    dropDownMenuContent: @Composable (ColumnScope.(onDismiss: () -> Unit) -> Unit)? = null,
) {
    // Read during composition so accountAppBarFallback can receive it inside the requestOptions
    // lambda when Glide builds the request.
    val context = LocalContext.current
    // Column order fixes the divider below the bar; the caller's modifier gets fillMaxWidth added,
    // so the bar always spans the available width.
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background is transparent and elevation is 0dp, so whatever sits behind shows through
        // and no shadow is drawn; the divider is the only separator.
        TopAppBar(
            modifier = Modifier,
            title = {
                ConstraintLayout(
                    modifier = Modifier
                        .padding(end = 16.dp)
                ) {
                    // The ConstraintLayout scope and the state are passed on, so what the title
                    // shows depends on that function and the fields of AccountAppBarVs.
                    accountAppBarConstraints(this, state)
                }
            },
            navigationIcon = {
                GlideImage(
                    imageModel = state.avatarUrl ?: painterResource(R.drawable.ic_avatar_round_40dp),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .border(0.5.dp, EvriLinTheme.colorPalettes.neutral200.copy(alpha = 0.5f), CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onAvatarClick
                        ),
                    requestOptions = { accountAppBarFallback(context) },
                    placeHolder = painterResource(R.drawable.ic_avatar_round_40dp),
                    previewPlaceholder = R.drawable.ic_avatar_round_40dp
                )
            },
            actions = {
                actions()
                dropDownMenuContent?.let { dropDownMenuContent ->
                    var menuExpanded by remember { mutableStateOf(false) }
                    // The icon and its remembered menuExpanded exist only while
                    // dropDownMenuContent is non-null, so if the content becomes null the state is
                    // dropped and the menu starts closed again. With size 40dp and padding 8dp the
                    // glyph is 24dp; clickable comes after padding, so the tap area is the inner
                    // 24dp square, while the unbounded ripple can spread beyond it.
                    Icon(
                        painter = painterResource(R.drawable.ic_more_vert),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = { menuExpanded = true }
                            ),
                        tint = EvriLinTheme.colorPalettes.neutral400
                    )
                    // The caller's content receives a dismiss callback that sets menuExpanded to
                    // false, so a menu item can close the menu after it acts; an outside dismiss
                    // request does the same.
                    ContextMenu(
                        expanded = menuExpanded,
                        onDismissRequest = { menuExpanded = false },
                        content = { dropDownMenuContent { menuExpanded = false } }
                    )
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
        // Off by default through showDivider = false, so callers must opt in to get the neutral200
        // line.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = EvriLinTheme.colorPalettes.neutral200
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AccountAppBarPreview() {
    EvriLinTheme {

    }
}
