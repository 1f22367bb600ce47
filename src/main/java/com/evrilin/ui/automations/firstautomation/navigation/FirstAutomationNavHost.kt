/*
 * Builds the first-automation flow on Navigation Compose. A thin NavHost wrapper takes a
 * caller-supplied builder, and three NavGraphBuilder extensions each register one destination that
 * forwards state and callbacks to its screen. The extensions are called inside that builder. Each
 * destination reads its route arguments as strings from the back stack entry's bundle. When a
 * required argument is absent, the destination composes nothing instead of failing. State holders
 * are passed in unread, and their values are read inside the destination lambdas, so the screens
 * follow later state changes.
 */
package com.evrilin.ui.automations.firstautomation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationMessagesScreen
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationReadyScreen
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationSelectBusinessTypeScreen
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationBusinessTypeVs
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

/**
 * Passes the builder straight through to NavHost. The default start route is the
 * SelectBusinessType one, so with that default the builder has to call addSelectBusinessTypeRoute.
 */
@Composable
fun FirstAutomationNavHost(
    navController: NavHostController,
    startDestination: String = FirstAutomationDestination.SelectBusinessType.route(),
    modifier: Modifier = Modifier,
    navGraphBuilder: NavGraphBuilder.() -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = navGraphBuilder
    )
}

/**
 * Takes a State rather than a plain value. That way .value is read inside the destination's
 * composable lambda when it composes, not fixed once when the graph is built.
 */
fun NavGraphBuilder.addSelectBusinessTypeRoute(
    businessTypesState: State<ContentVs2<List<FirstAutomationBusinessTypeVs>>>,
    onNavigationIconClick: () -> Unit,
    onSkipClick: () -> Unit,
    onBusinessTypeClick: (businessTypeId: String) -> Unit,
    onEmptyViewButtonClick: (emptyReason: EmptyVsReason2) -> Unit,
    onCreate: () -> Unit
) {
    composable(route = FirstAutomationDestination.SelectBusinessType.route()) {
        FirstAutomationSelectBusinessTypeScreen(
            vs = businessTypesState.value,
            onNavigationIconClick = onNavigationIconClick,
            onSkipClick = onSkipClick,
            onBusinessTypeClick = onBusinessTypeClick,
            onEmptyViewButtonClick = onEmptyViewButtonClick,
            onCreate = onCreate
        )
    }
}

/**
 * The messages destination reads three arguments. businessTypeId and flowName are required, and
 * flowNs is optional and reaches the screen as a nullable value. The two State holders are read
 * inside the lambda, so the list and the button state recompose as they change.
 */
fun NavGraphBuilder.addAutomationMessagesRoute(
    messagesState: State<List<FirstAutomationMessageVs>>,
    publishState: State<Boolean>,
    onNavigationIconClick: (businessTypeId: String) -> Unit,
    onBackPress: (businessTypeId: String) -> Unit,
    onSkipClick: () -> Unit,
    onEditMessageClick: (String, FirstAutomationMessageTemplateBo) -> Unit,
    onActionButtonClick: (String, String, String?) -> Unit,
    onCreate: (flowNs: String?) -> Unit
) {
    composable(
        route = FirstAutomationDestination.AutomationMessages.route(),
        arguments = FirstAutomationDestination.AutomationMessages.arguments
    ) { backStackEntry ->
        val businessTypeId = backStackEntry.getStringArgument(
            argName = "businessTypeId"
        )
        // The local is named businessTypeName, but it holds the "flowName" route argument and is
        // passed on as flowName.
        val businessTypeName = backStackEntry.getStringArgument(
            argName = "flowName"
        )
        val flowNs = backStackEntry.getStringArgument(
            argName = "flowNs"
        )
        // If either required argument is null, the destination shows a blank screen, with no error
        // and no navigation away.
        if (businessTypeId != null && businessTypeName != null) {
            FirstAutomationMessagesScreen(
                businessTypeId = businessTypeId,
                flowName = businessTypeName,
                flowNs = flowNs,
                vs = messagesState.value.asImmutable(),
                actionButtonState = when {
                    // A true publishState shows the action button as Loading. False shows it as
                    // Enabled, and this mapping never produces any other button state.
                    publishState.value -> TextButtonState.Loading
                    else -> TextButtonState.Enabled
                },
                onNavigationIconClick = onNavigationIconClick,
                onBackPress = onBackPress,
                onSkipClick = onSkipClick,
                onEditMessageClick = onEditMessageClick,
                onActionButtonClick = onActionButtonClick,
                onCreate = onCreate
            )
        }
    }
}

/**
 * The ready destination requires all four arguments: businessTypeId, refUrl, flowNs and flowName.
 * Unlike the messages route, flowNs is not optional here.
 */
fun NavGraphBuilder.addAutomationReadyRouter(
    onNavigationIconClick: () -> Unit,
    onTestClick: (String) -> Unit,
    onEditClick: (String, String, String) -> Unit,
    onCopyLinkClick: (refUrl: String) -> Unit,
    onShareQrCodeClick: (refUrl: String) -> Unit,
    onDoneClick: () -> Unit,
    onCreate: () -> Unit
) {
    composable(
        route = FirstAutomationDestination.AutomationReady.route(),
        arguments = FirstAutomationDestination.AutomationReady.arguments
    ) { backStackEntry ->
        val businessTypeId = backStackEntry.getStringArgument("businessTypeId")
        val refUrl = backStackEntry.getStringArgument("refUrl")
        val flowNs = backStackEntry.getStringArgument("flowNs")
        val flowName = backStackEntry.getStringArgument("flowName")
        // A single missing argument leaves this destination empty. For example, a route built
        // without refUrl renders nothing.
        if (businessTypeId != null && refUrl != null && flowNs != null && flowName != null) {
            FirstAutomationReadyScreen(
                businessTypeId = businessTypeId,
                flowName = flowName,
                flowNs = flowNs,
                url = refUrl,
                onNavigationIconClick = onNavigationIconClick,
                onTestClick = onTestClick,
                onEditClick = onEditClick,
                onDoneClick = onDoneClick,
                onCopyLinkClick = onCopyLinkClick,
                onShareQrCodeClick = onShareQrCodeClick,
                onCreate = onCreate
            )
        }
    }
}

/**
 * Yields null when the entry has no arguments bundle or the bundle lacks the key. Callers treat
 * null as a missing required argument.
 */
private fun NavBackStackEntry.getStringArgument(argName: String) =
    arguments?.getString(argName)
