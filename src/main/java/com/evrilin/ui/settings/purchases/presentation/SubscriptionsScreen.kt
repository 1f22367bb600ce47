/*
 * Draws the manage-subscription screen: a themed scaffold with a back-navigating app bar above a
 * body that depends on the state's variant. The public entry point takes a ContentBo wrapping
 * ManageSubscriptionPlanVs and a callbacks object. Content dispatches on that state: Data stacks
 * the plan card and the feedback card, Loading shows two skeleton placeholders, and Error shows a
 * centred message with a retry button. Every user action leaves through
 * SubscriptionsScreenCallbacks, and the code here keeps no state of its own, so the screen changes
 * only when the caller passes a new ContentBo.
 */
package com.evrilin.ui.settings.purchases.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.ex.skeleton
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo

@Composable
fun SubscriptionsScreen(
    state: ContentBo<ManageSubscriptionPlanVs>,
    subscriptionsScreenCallbacks: SubscriptionsScreenCallbacks,
) {
    // The theme wraps the whole scaffold, so every child, including ErrorState's colours and
    // typography, can read EvriLinTheme values.
    EvriLinTheme {
        // The body lambda is laid out below the top bar, so each of the three state views sits
        // under the same bar.
        TransparentScaffold(
            topBar = {
                AppBar(
                    subscriptionsScreenCallbacks::onBackClick
                )
            }
        ) {
            Content(state, subscriptionsScreenCallbacks)
        }
    }
}

/**
 * The named arguments in the inner call pick the design-system AppBar imported above, not this
 * private wrapper of the same name.
 */
@Composable
private fun AppBar(
    onNavigationIconClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With endContent null the trailing slot stays empty, and hasDivider draws a line between
        // the bar and the body.
        AppBar(
            hasDivider = true,
            startContent = { startModifier ->
                AppBarDefaults.ContentStart.BackIcon(
                    startModifier,
                    onClick = { onNavigationIconClick() }
                )
            },
            centerContent = { centerModifier ->
                Text(
                    text = stringResource(R.string.manage_subscription_title),
                    modifier = centerModifier
                )
            },
            endContent = null,
        )
    }
}

@Composable
private fun Content(
    bo: ContentBo<ManageSubscriptionPlanVs>,
    callbacks: SubscriptionsScreenCallbacks,
) {
    // Only the Data branch reads a payload from the state, unwrapping value for the plan card.
    // Loading and Error take nothing from it.
    when (bo) {
        is ContentBo.Data -> {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The plan card and the feedback card share one callbacks object, so their actions
                // reach the same handlers as the back and retry buttons.
                ManageSubscriptionCard(
                    state = bo.value,
                    callbacks = callbacks
                )

                ShareFeedbackCard(
                    callbacks = callbacks
                )
            }
        }

        is ContentBo.Loading -> LoadingSkeleton()

        is ContentBo.Error -> ErrorState(
            callbacks::onErrorRetryClick
        )
    }
}

/**
 * The placeholders use the same 16dp padding and spacing as the Data column, with one box for each
 * card. This keeps the layout from shifting when data arrives.
 */
@Composable
private fun LoadingSkeleton() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            Modifier
                .skeleton()
                .fillMaxWidth()
                .height(300.dp),
        )

        Box(
            Modifier
                .skeleton()
                .fillMaxWidth()
                .height(150.dp),
        )
    }
}

@Composable
private fun ErrorState(retry: () -> Unit) {
    // fillMaxSize with Center arrangement centres the group vertically in the whole body. The 32dp
    // side padding makes long titles and descriptions wrap.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so screen readers skip it and
        // read the two texts.
        Image(
            painter = painterResource(com.evrilin.design.R.drawable.img_not_found),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.manage_subscription_error_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.h4
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.manage_subscription_error_description),
            color = EvriLinTheme.colorPalettes.neutral400,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.body2

        )
        Spacer(modifier = Modifier.height(24.dp))
        // The retry is passed straight through, so each tap calls onErrorRetryClick. The view only
        // leaves the error state when the caller sends a new state.
        TextButton2(
            text = stringResource(R.string.btn_try_again),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            onClick = retry
        )
    }
}
