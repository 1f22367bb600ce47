/*
 * Renders a group footer showing the edit_snippet_save_with_other_helper string, resolved from
 * resources during composition; it takes no parameters.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.GroupFooterText

internal val editSnippetScreenLambda: @Composable () -> Unit = {
    GroupFooterText(
        text = stringResource(R.string.edit_snippet_save_with_other_helper)
    )
}
