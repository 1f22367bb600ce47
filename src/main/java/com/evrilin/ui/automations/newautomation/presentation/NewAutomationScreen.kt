/*
 * Shows the new-automation screen inside the app theme, with a back-button app bar over a body
 * that depends on the loading state. The public entry point picks one of three bodies from the
 * ContentBo case: a centered spinner, an error placeholder, or a scrolling list. All user actions
 * go through the single callbacks object, which is passed to the back icon, the error placeholder
 * and both list sections. In the list, triggers come first and then templates.
 */
package com.evrilin.ui.automations.newautomation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.ui.automations.newautomation.presentation.templates.Templates
import com.evrilin.ui.automations.newautomation.presentation.triggers.Triggers

@Composable
fun NewAutomationScreen(
    state: ContentBo<NewAutomationScreenVs>,
    callbacks: NewAutomationScreenCallbacks,
) {
    // The theme wraps the whole scaffold, so the app bar, the body and the loader's palette lookup
    // all run inside it.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    navigationIcon = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(startModifier, onClick = { callbacks.onBackClick() })
                    },
                    title = { Text(stringResource(R.string.new_automation_title)) },
                    actions = null,
                )
            }
        ) {
            // The when covers the Loading, Error and Data cases. Only the body below the app bar
            // switches, so the back button works in every state.
            when (state) {
                is ContentBo.Loading -> Loader()
                is ContentBo.Error -> ErrorPlaceholder(error = state.throwable, callbacks = callbacks)
                is ContentBo.Data -> Content(vs = state.value, callbacks = callbacks)
            }
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    vs: NewAutomationScreenVs,
    callbacks: NewAutomationScreenCallbacks,
) {
    // The list state is remembered so the scroll position survives recomposition. Only the
    // triggers section receives it.
    val state = rememberLazyListState()
    // The content lambda is the list-building scope, not a composable, so Triggers and Templates
    // add items in call order. Items get 8dp gaps and 16dp padding above and below.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        content = {
            Triggers(
                vs.triggers,
                listState = state,
                callbacks = callbacks
            )
            Templates(vs.templates, callbacks)
        }
    )
}

@Composable
private fun Loader(
    modifier: Modifier = Modifier
) {
    // The box fills the available space so that the 32dp spinner sits in the middle of the body.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            Modifier.size(32.dp).align(Alignment.Center),
            color = EvriLinTheme.colorPalettes.neutral400,
            strokeWidth = 2.5.dp,
        )
    }
}
