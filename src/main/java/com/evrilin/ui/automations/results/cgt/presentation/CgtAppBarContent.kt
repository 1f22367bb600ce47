/*
 * Builds the app bar from the screen state. The title comes from automationName, and the edit
 * action shows only once the preview is Preview.Content. Click handlers are small classes that
 * forward to the callbacks.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs

internal class CgtAppBarContent(
    private val screenState: CgtAutomationResultsVs,
    private val callbacks: CgtAutomationResultsCallbacks
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val automationName = screenState.automationName
        // Any preview that is not ContentBo.Data holding Preview.Content hides the edit action.
        val isEditButtonVisible = screenState.preview is ContentBo.Data<*> &&
                (screenState.preview as ContentBo.Data<*>).value is CgtAutomationResultsVs.Preview.Content
        // Remembered per callbacks instance, so recomposition keeps the same handler objects until
        // callbacks changes.
        val onNavigationIconClick = remember(callbacks) {
            NavigationIconClickReference(callbacks)
        }
        val onEditClick = remember(callbacks) {
            EditClickReference(callbacks)
        }
        CgtAutomationResultsAppBar(
            automationName = automationName,
            showAction = isEditButtonVisible,
            onNavigationIconClick = onNavigationIconClick,
            onEditClick = onEditClick,
        )
    }
}
