/*
 * Draws the automation list screens in Compose. renderScreen wraps the scaffold in ThemeSwitcher.
 * renderState picks between a fixed loading layout and a content layout with a retry-enabled
 * toolbar. renderFolderList shows either an empty placeholder or the scrolling folder screen, and
 * can add a floating "new flow" button on top. User actions flow out through the shared
 * AutomationListCallbacks, which also receives load-more requests from the list.
 */
package app.automations.userinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyPlaceholder
import app.ui.components.FloatingButton
import ui.floatingbutton.FloatingButtonVs
import app.ui.messages.MessageHost
import app.ui.paging.LoadMoreEffect
import app.ui.theme2.ThemeSwitcher
import app.ui.toolbar.ToolbarHost
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder

@Composable
fun renderState(state: AutomationListState, onRetry: () -> Unit) {
    when (state) {
        // The loading layout reuses toolbar and content lambdas stored on AutomationListState, so
        // every loading frame looks the same.
        AutomationListState.Loading -> e_2.b(
            toolbar = AutomationListState.loadingToolbar,
            content = AutomationListState.loadingContent,
            overlay = null,
        )
        is AutomationListState.Content -> e_2.b(
            toolbar = { AutomationListToolbar(onRetry) },
            content = { AutomationListBody(state) },
            overlay = null,
        )
    }
}

@Composable
fun renderScreen(
    state: AutomationListScreenState,
    toolbar: ToolbarHost?,
    messages: MessageHost?,
    callbacks: AutomationListCallbacks,
) {
    ThemeSwitcher {
        AutomationListScaffold(state, callbacks, toolbar, messages)
    }
}

@Composable
fun renderFolderScreen(
    state: AutomationFolderState,
    canCreate: Boolean,
    callbacks: AutomationListCallbacks,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered across recompositions, keeping the scroll position. The same
    // instance feeds LoadMoreEffect.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 88.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        automationListItems(state, callbacks, canCreate)
    }
    // The item count given is folders plus automations. For example, 3 folders and 10 automations
    // give 13.
    LoadMoreEffect(listState, state.folders.size + state.automations.size, 0, callbacks)
}

@Composable
fun renderFolderList(
    modifier: Modifier,
    state: AutomationFolderState,
    canCreate: Boolean,
    callbacks: AutomationListCallbacks,
) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The placeholder shows only at the root, when parentFolder is null. An empty subfolder
        // still goes to the list screen.
        if (state.folders.isEmpty() && state.automations.isEmpty() && state.parentFolder == null) {
            EmptyPlaceholder(
                Modifier.padding(32.dp),
                R.drawable.img_folder,
                stringResource(R.string.automations_list_empty_folder_title),
                stringResource(R.string.automations_list_empty_folder_subtitle),
            )
        } else {
            renderFolderScreen(state, canCreate, callbacks)
        }
        // The button comes after the list inside the same Box, so it is drawn over the list.
        if (canCreate) {
            val newFlowButton = FloatingButtonVs(
                TextViewBinder.formatResource(R.string.automation_list_new_flow_button),
                ImageValues.resource(R.drawable.ic_plus),
            )
            FloatingButton(
                Modifier.padding(16.dp).align(Alignment.BottomEnd),
                newFlowButton,
                callbacks::onNewAutomationClick,
            )
        }
    }
}
