/*
 * Holds ready-made composable lambdas that serve as sample content for AccountAppBar. The preview
 * lambda lays out a Column on the theme surface colour and stacks three AccountAppBar rows. Each
 * row gets its own AccountAppBarVs state and one of the RowScope action lambdas declared in this
 * object. The last row also takes a dropdown lambda, which in turn uses the text-row lambda as its
 * item content. Every click handler here is an empty lambda, so the rows only render and react to
 * nothing.
 */
package com.evrilin.design.compose.component.accountappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

object `ComposableSingletons$AccountAppBarKt` {
    /**
     * Empty actions, so the first preview row shows no trailing controls.
     */
    internal val `lambda$-1516661782`: @Composable() (RowScope.() -> Unit) = { }
    /**
     * Zero padding values are passed as content padding, and the button shows no elevation.
     */
    internal val `lambda$-955309215`: @Composable() (RowScope.() -> Unit) = {
        Button(
            onClick = { },
            contentPadding = PaddingValues(),
            backgroundTint = EvriLinTheme.colorPalettes.primary600,
            shape = EvriLinTheme.shapes.small,
            elevation = ButtonDefaults.noElevation(),
        ) {
            // A 36 dp box with 2 dp padding on every side leaves 32 dp for the plus drawable,
            // tinted white over the primary600 fill.
            IconVector(
                drawable = R.drawable.ic_plus,
                modifier = Modifier.size(36.dp).padding(2.dp),
                tint = EvriLinTheme.colorPalettes.white,
            )
        }
    }
    /**
     * A 40 dp box minus 8 dp padding per side draws the search icon at 24 dp. A null
     * contentDescription gives screen readers no label for it.
     */
    internal val `lambda$535259490`: @Composable() (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(40.dp).padding(8.dp),
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }
    internal val `lambda$-275992843`: @Composable() (RowScope.() -> Unit) = { }
    /**
     * weight(1F) lets the text take all row width left after any other children.
     */
    internal val `lambda$1939509400`: @Composable() (RowScope.() -> kotlin.Unit) = {
        Text(
            text = "Test",
            style = EvriLinTheme.typography.body2,
            modifier = Modifier.weight(1F),
            color = EvriLinTheme.colorPalettes.neutral500,
        )
    }
    /**
     * Gets the onDismiss callback as its parameter but never calls it; the single item's onClick
     * is also empty.
     */
    internal val `lambda$1250221211`: @Composable() (ColumnScope.(onDismiss: () -> kotlin.Unit) -> Unit) = {
        DropdownMenuItem(
            onClick = { },
            content = `lambda$1939509400`,
        )
    }

    // Preview column showing the app bar in its idle, muted and avatar/end-action variants.
    internal val `lambda$1745327756`: @Composable() () -> Unit = {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Baseline row: unmuted, no avatar URL, no actions.
            AccountAppBar(
                state = AccountAppBarVs(
                    name = "Evrilin",
                    isMuted = false,
                    avatarUrl = null,
                ),
                onAvatarClick = { },
                actions = `lambda$-1516661782`,
            )
            // Same name, but muted and with the plus button as its action.
            AccountAppBar(
                state = AccountAppBarVs(
                    name = "Evrilin",
                    isMuted = true,
                    avatarUrl = null,
                ),
                onAvatarClick = { },
                actions = `lambda$-955309215`,
            )
            // Combines a long name, a remote avatar and the dropdown menu content in one row.
            AccountAppBar(
                state = AccountAppBarVs(
                    name = "Evrilin test test test test tes",
                    isMuted = true,
                    avatarUrl = "https://play-lh.googleusercontent.com/N8fTqz3dXVu0z8oWtRoCYJ1F2ewjr3mr5KjNB-kN9sMJgWcJYVoftrwPxcBtkGSy2sNZ",
                ),
                onAvatarClick = { },
                actions = `lambda$535259490`,
                dropDownMenuContent = `lambda$1250221211`,
            )
        }
    }
}
