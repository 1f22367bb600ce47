package com.evrilin.ui.automations.results.base.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsAppBar
import com.evrilin.ui.automations.results.common.presentation.ui.AutomationKeyMetrics

/**
 * The fragment's entry: collects the view model's state and hands the view model on as the
 * callbacks (it implements [AutomationResultsCallbacks]).
 */
@Composable
fun AutomationResultsScreen(viewModel: AutomationResultsViewModel) {
    AutomationResultsScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel)
}

/**
 * Same shape as the sibling CgtAutomationResultsScreen without the post preview: its app bar
 * (automation name, back, edit) over the key metrics block, which shows the metrics' loading,
 * error (with its own retry) and data states, the banners and the feedback row.
 */
@Composable
fun AutomationResultsScreen(
    screenState: AutomationResultsVs,
    callbacks: AutomationResultsCallbacks,
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                CgtAutomationResultsAppBar(
                    automationName = screenState.automationName,
                    showAction = true,
                    onNavigationIconClick = callbacks::onNavigationIconClick,
                    onEditClick = callbacks::onEditClick,
                )
            },
        ) { paddings ->
            // The scroll keeps the metrics reachable when banners and feedback outgrow the screen.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .verticalScroll(rememberScrollState())
            ) {
                AutomationKeyMetrics(
                    screenState.metrics,
                    screenState.banners,
                    screenState.askForFeedback,
                    callbacks,
                )
            }
        }
    }
}
