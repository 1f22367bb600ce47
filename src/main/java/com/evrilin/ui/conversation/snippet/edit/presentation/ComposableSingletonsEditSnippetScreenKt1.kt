package com.evrilin.ui.conversation.snippet.edit.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.GroupFooterText

// Footer shown under the "share with others" switch.
internal val EditSnippetSaveWithOtherHelper: @Composable () -> Unit = {
    GroupFooterText(
        text = stringResource(R.string.edit_snippet_save_with_other_helper),
    )
}
