/*
 * Shows the other-actions step heading inside a lazy list item, with 16dp of padding above it.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.ui.automations.base.presentation.StepTitle

/**
 * As an extension on LazyItemScope, it can only be called from inside a lazy list item block. The
 * text comes from a string resource.
 */
@Composable
internal fun LazyItemScope.SyvoTroOtherActionsStepTitle() {
    StepTitle(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(R.string.easy_builder_step_other_actions_title),
    )
}
