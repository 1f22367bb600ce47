/*
 * Wraps the preview button in a class that implements a composable function type, so an instance
 * can be passed as AnimatedVisibility content. Clicks go straight to the stored callbacks.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks

internal class AnimatedPreviewButtonContent(
    private val callbacks: SyvoTroCgtCallbacks
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The button is always enabled; the caller decides when it is shown.
        ActionTextButton(
            text = stringResource(R.string.easy_builder_action_preview),
            isEnabled = true,
            onClick = callbacks::onPreviewClick
        )
    }
}
