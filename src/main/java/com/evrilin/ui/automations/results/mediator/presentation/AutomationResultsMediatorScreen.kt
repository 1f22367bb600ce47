package com.evrilin.ui.automations.results.mediator.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.collectAsStateLifecycleAware

/**
 * The fragment's entry: collects the view model's state and hands the view model on as the
 * callbacks (it implements [AutomationResultsMediatorCallbacks]).
 */
@Composable
fun AutomationResultsMediatorScreen(viewModel: AutomationResultsMediatorViewModel) {
    AutomationResultsMediatorScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel)
}

/**
 * The view model only loads the flow and then navigates to the matching results screen, so the
 * state is Loading or Error: a spinner, or the error placeholder with retry and contact support.
 * The app bar has the back icon only, since the automation's name is not known yet.
 */
@Composable
fun AutomationResultsMediatorScreen(
    screenState: ContentBo<Unit>,
    callbacks: AutomationResultsMediatorCallbacks,
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    contentStart = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(startModifier, callbacks::onNavigationIconClick)
                    },
                )
            },
        ) { paddings ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(paddings)
            ) {
                when (screenState) {
                    is ContentBo.Error -> ErrorPlaceholder(
                        modifier = Modifier
                            .padding(32.dp)
                            .align(Alignment.Center),
                        error = screenState.throwable,
                        onRetryClick = callbacks::onRetryClick,
                        onContactSupportClick = callbacks::onContactSupportClick,
                    )
                    // Data is never written (a loaded flow only navigates), so it shows the
                    // spinner as Loading does.
                    else -> CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = EvriLinTheme.colorPalettes.neutral400,
                    )
                }
            }
        }
    }
}
