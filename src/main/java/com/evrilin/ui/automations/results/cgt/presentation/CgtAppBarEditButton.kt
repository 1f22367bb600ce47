/*
 * Renders the app bar's edit action as a text button. It takes an AnimatedVisibilityScope but does
 * not use it.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.ActionTextButton

internal class CgtAppBarEditButton(
    private val onEditClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // The button is always enabled, and its label is the string resource in upper case.
        ActionTextButton(
            text = stringResource(R.string.cgt_automation_preview_action_edit).uppercase(),
            isEnabled = true,
            onClick = onEditClick,
        )
    }
}
