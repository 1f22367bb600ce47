/*
 * Holds one composable lambda, created once inside an object, that draws five Placeholder samples
 * side by side in a horizontally scrollable row on the theme background colour. The samples share
 * icon and padding and differ mainly in the actions they pass: both actions with the primary set
 * to Constraints.FILL, a lone primary in TextButtonState.Loading, a primary only, a secondary
 * only, and no actions, so each action layout can be compared in one view.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme

// Shared composable lambda showing the Placeholder variants side by side in a scrollable row.
internal object `ComposableSingletons$PlaceholderKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1530754541` = composableLambdaInstance(
        key = -1530754541,
        tracked = false,
        block = @Composable {
            // Background comes before horizontalScroll, so the colour fills the row's visible
            // bounds and stays put while content scrolls; rememberScrollState keeps the scroll
            // offset across recompositions.
            Row(
                modifier = Modifier
                    .background(EvriLinTheme.colors.background)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each sample gets 16 dp padding on every side, so neighbouring samples sit 32 dp
                // apart. Constraints.FILL is set only on the primary action here; the secondary
                // keeps whatever PlaceholderAction uses by default.
                Placeholder(
                    modifier = Modifier.padding(16.dp),
                    icon = R.drawable.img_no_chats,
                    title = "Unknown error!",
                    message = "Out team is already aware of it, just wait until we fix it",
                    actionPrimary = PlaceholderAction("Wait", constraints = Constraints.FILL),
                    actionSecondary = PlaceholderAction("work harder please"),
                )
                // The button state is passed positionally as the second argument, between the
                // label and the constraints.
                Placeholder(
                    modifier = Modifier.padding(16.dp),
                    icon = R.drawable.img_no_chats,
                    title = "Loading state",
                    message = "Demonstrates action in loading state",
                    actionPrimary = PlaceholderAction("Loading...", TextButtonState.Loading, Constraints.FILL),
                )
                Placeholder(
                    modifier = Modifier.padding(16.dp),
                    icon = R.drawable.img_no_chats,
                    title = "Unknown error!",
                    message = "Out team is already aware of it, just wait until we fix it",
                    actionPrimary = PlaceholderAction("Wait"),
                )
                // Only the secondary action is given, leaving actionPrimary at its default.
                Placeholder(
                    modifier = Modifier.padding(16.dp),
                    icon = R.drawable.img_no_chats,
                    title = "Unknown error!",
                    message = "Out team is already aware of it, just wait until we fix it",
                    actionSecondary = PlaceholderAction("work harder please"),
                )
                Placeholder(
                    modifier = Modifier.padding(16.dp),
                    icon = R.drawable.img_no_chats,
                    title = "Unknown error!",
                    message = "Out team is already aware of it, just wait until we fix it",
                )
            }
        },
    )
}
