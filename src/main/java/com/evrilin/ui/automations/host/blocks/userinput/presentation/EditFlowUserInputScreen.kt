/*
 * Renders a scrollable form for creating or editing a user-input block: a text field, reply type
 * and answer timeout rows, and a delete row. The screen keeps no state of its own. It reads every
 * value from the view state it is given and reports each tap or text change through a callback, so
 * the caller applies changes and triggers recomposition. The edit mode sets the title, the save
 * label and whether the delete row is shown.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.listitem.ListItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.presentation.toSaveLabel
import com.evrilin.ui.automations.host.blocks.userinput.domain.UserInputValidationError

@Composable
fun EditFlowUserInputScreen(
    vs: EditFlowUserInputScreenVs,
    editMode: EditMode,
    maxChars: Int,
    onTextChange: (String) -> Unit,
    onAnswerTimeoutClick: () -> Unit,
    onAnswerTypeClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
) {
    // Read once from composition and reused by the plain string lookups for the title, the save
    // label and the answer type description.
    val context = LocalContext.current

    EvriLinTheme {
        // The save action in the top bar is always enabled, even while vs.errors holds errors.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        ActionTextButton(
                            text = editMode.toSaveLabel(context),
                            isEnabled = true,
                            onClick = onActionClick
                        )
                    },
                    title = editMode.toTitle(context))
            }
        ) {
            // Vertical scrolling keeps the lower rows reachable on short screens.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                val errors = vs.errors
                // At most one message is shown. If the set holds both CONTENT_EMPTY and
                // CONTENT_TOO_LONG, the empty message wins because it is checked first. A null
                // set, or one with neither value, gives no error text.
                val errorText = when {
                    errors == null -> null
                    errors.contains(UserInputValidationError.CONTENT_EMPTY) ->
                        stringResource(R.string.edit_flow_user_input_caption_empty_error_title)
                    errors.contains(UserInputValidationError.CONTENT_TOO_LONG) ->
                        stringResource(R.string.edit_flow_user_input_caption_too_long_error_title)
                    else -> null
                }

                // The character limit is passed through as given, for example 2000 in the preview.
                TextField(
                    modifier = Modifier.padding(16.dp),
                    text = vs.text,
                    label = stringResource(R.string.edit_flow_user_input_field_label),
                    errorText = errorText,
                    onTextChange = onTextChange,
                    maxLength = maxChars
                )

                Text(
                    text = stringResource(R.string.edit_flow_user_input_reply_type_title),
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 8.dp),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.subtitle2,
                )

                ListItem(
                    vs = vs.answerType,
                    onClick = onAnswerTypeClick,
                )

                // Unlike the headings, this caption comes from the view state and is resolved with
                // the context. Its wording follows whatever vs.answerType currently describes.
                Text(
                    text = vs.answerTypeDescription.getString(context),
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 8.dp),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.caption,
                )


                Text(
                    text = stringResource(R.string.edit_flow_user_input_answer_timeout_label),
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 8.dp),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.subtitle2,
                )

                ListItem(
                    vs = vs.answerTimeout,
                    onClick = onAnswerTimeoutClick,
                )

                // In CREATION mode this row is left out entirely.
                if (editMode == EditMode.EDIT) {
                    ListItem(
                        vs = deleteUserInputVs,
                        onClick = onDeleteClick,
                    )
                }
            }
        }
    }
}

/**
 * The when is used as the return value, so it must cover every EditMode. A new mode needs a branch
 * here before this compiles.
 */
private fun EditMode.toTitle(context: Context): String {
    return when (this) {
        EditMode.CREATION -> context.str(R.string.edit_flow_user_input_screen_title_new_user_input)
        EditMode.EDIT -> context.str(R.string.edit_flow_user_input_screen_title_edit_user_input)
    }
}

/**
 * Uses EDIT mode so the delete row appears, with no-op callbacks and a 2000 character limit.
 */
@Preview
@Composable
private fun EditFlowUserInputScreenPreview() {
    EvriLinTheme {
        EditFlowUserInputScreen(
            vs = EditFlowUserInputScreenVs.preview(),
            editMode = EditMode.EDIT,
            maxChars = 2000,
            onTextChange = {},
            onAnswerTypeClick = {},
            onDeleteClick = {},
            onAnswerTimeoutClick = {},
            onActionClick = {},
            onNavigationIconClick = {},
        )
    }
}
