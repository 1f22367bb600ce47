/*
 * Renders the editor screen for one text block of an automation flow: a message field, an optional
 * column of reply buttons with an add button, and save and delete actions. The screen keeps no
 * state of its own; text, buttons, save state and mode arrive as parameters, and every user action
 * leaves through a callback, so the caller must feed changed values back in. EditMode picks the
 * title, the save label and whether delete appears, while the character limit is passed in and can
 * be derived per channel by ChannelId.toMaxCharCount.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.DeleteButton
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.presentation.toSaveLabel

/**
 * A null keyboard means the block has no button section at all, which differs from an empty list.
 */
@Composable
fun EditFlowTextBlockScreen(
    text: String,
    keyboard: ImmutableList<TextBlockButtonVs>?,
    saveEnabled: Boolean,
    editMode: EditMode,
    maxChars: Int,
    onNavigationIconClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onAddClick: () -> Unit,
    onButtonClick: (TextBlockButtonVs.Payload) -> Unit,
    onDeleteClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    EvriLinTheme {
        // The title and save label are looked up by plain functions that take a Context, not by
        // composable string lookups.
        val context = LocalContext.current
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = editMode.toTitle(context),
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        ActionTextButton(editMode.toSaveLabel(context), saveEnabled, onClick = onActionClick)
                    }
                )
            },
            content = {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Enforcing maxChars is left to the TextField; this screen only forwards each
                    // new value to onTextChange.
                    TextField(
                        modifier = Modifier.padding(16.dp),
                        value = text,
                        label = stringResource(R.string.edit_flow_text_node_field_label),
                        onValueChange = onTextChange,
                        maxChars = maxChars,
                    )

                    // When keyboard is null, the buttons and the add button are both hidden; an
                    // empty list still shows the add button.
                    if (keyboard != null) {
                        Buttons(keyboard, onButtonClick = onButtonClick)

                        // With 2 buttons the add button appears, while with 3 it is hidden,
                        // capping the list at MAX_BUTTONS from this screen.
                        if (keyboard.size < MAX_BUTTONS) {
                            // remember has no keys, so the resource value is built once and reused
                            // on recomposition.
                            val addTitle = remember { R.string.edit_flow_add_button_title.toTextValueResource() }
                            AddButton(title = addTitle, onClick = onAddClick)
                        }
                    }

                    // Delete is offered only in EDIT mode; CREATION never shows it.
                    if (editMode == EditMode.EDIT) {
                        val deleteTitle = remember { R.string.edit_flow_delete_text_title.toTextValueResource() }
                        DeleteButton(
                            modifier = Modifier.padding(top = 24.dp),
                            title = deleteTitle,
                            onClick = onDeleteClick
                        )
                    }
                }
            }
        )
    }
}

/**
 * The when has no else branch, so a new EditMode value will not compile until it gets a title
 * here.
 */
private fun EditMode.toTitle(context: Context) = when (this) {
    EditMode.CREATION -> context.str(R.string.edit_flow_text_node_screen_title_new_message)
    EditMode.EDIT -> context.str(R.string.edit_flow_text_node_screen_title_edit_message)
}

@Composable
private fun Buttons(
    list: ImmutableList<TextBlockButtonVs>,
    onButtonClick: (TextBlockButtonVs.Payload) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A lone button gets no column header; the header appears only from two buttons up.
        if (list.size > 1) {
            Text(
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 18.dp,
                    end = 32.dp,
                    bottom = 2.dp
                ),
                text = stringResource(id = R.string.edit_flow_buttons_column_header),
                style = EvriLinTheme.typography.subtitle2,
                color = EvriLinTheme.colorPalettes.neutral400
            )
        }
        // Each click reports that button's payload rather than its position in the list.
        list.forEach { vs ->
            TextBlockButton(state = vs, onClick = { onButtonClick(vs.payload) })
        }
    }
}

private const val MAX_BUTTONS = 3
private const val MAX_CHARS_DEFAULT = 2000
private const val MAX_CHARS_FOR_INSTAGRAM = 1000

/**
 * Instagram is limited to 1000 characters, and every other channel gets 2000.
 */
fun ChannelId.toMaxCharCount() = when (this) {
    ChannelId.Instagram -> MAX_CHARS_FOR_INSTAGRAM
    else -> MAX_CHARS_DEFAULT
}

@Composable
@Preview
private fun EditFlowTextBlockScreenPreview() {
    EvriLinTheme {
    }
}
