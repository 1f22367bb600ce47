/*
 * Renders the snippet edit form in Compose from one view-state object, `vs`, and holds no state of
 * its own. Every interaction is passed back to the caller through a callback: text edits, the
 * switch, the top-bar action, delete and back navigation. So the fields, button state and error
 * text change only when a new `vs` is passed in and the screen recomposes. A preview at the end
 * draws the screen for a new snippet with empty fields.
 */
package com.evrilin.ui.conversation.snippet.edit.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.base.ViewState
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.Group
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.listitem.ButtonItem
import com.evrilin.design.compose.component.listitem.SwitchableListItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.conversation.snippet.edit.createInitialVs

/**
 * Draws the full message field, the shortcut field, a switch group and, when allowed, a delete
 * button inside a themed, transparent scaffold with a top bar. Each control reads its value from
 * `vs` and reports changes through the matching lambda, including `onFullMassageChange`, spelled
 * as it stands.
 */
@Composable
fun EditSnippetScreen(
        vs: EditSnippetScreenVs,
        onShortcutChange: (String) -> Unit,
        onFullMassageChange: (String) -> Unit,
        onViewStateChange: (ViewState) -> Unit,
        onDeleteClick: () -> Unit,
        onActionClick: () -> Unit,
        onNavigationIconClick: () -> Unit,
        onCreate: () -> Unit
) {
    // `onCreate` is not called directly here; it is handed to `LifecycleEffects`, which decides
    // when it runs.
    LifecycleEffects(onCreate = onCreate)

    EvriLinTheme {
        // The context is read once because the title, action label and error are text values
        // resolved with `getString(context)`, not with `stringResource`.
        val context = LocalContext.current

        // The action button takes its label, enabled flag and loading indicator from `vs.action`.
        // For example, setting `progress` shows loading in place while the title stays in the bar.
        TransparentScaffold(topBar = {
            TopAppBar(title = vs.title.getString(context),
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        ActionTextButton(
                                title = vs.action.title.getString(context),
                                isEnabled = vs.action.enabled,
                                isLoading = vs.action.progress,
                                onClick = onActionClick
                        )
                    }
            )
        }) {
            // `verticalScroll` comes before `padding(it)`, so the scaffold's inner padding and the
            // extra 8dp vertical padding lie inside the scrolling area. This keeps the lower
            // groups reachable when the message is long.
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(it)
                        .padding(vertical = 8.dp)
            ) {
                // Only this field gets `errorText`. When `fullMessageError` is null, no error is
                // shown.
                TextField(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        valueVs = vs.fullMessage,
                        placeholderText = stringResource(id = R.string.edit_snippet_full_message_placeholder),
                        helperText = stringResource(id = R.string.edit_snippet_full_message_helper),
                        errorText = vs.fullMessageError?.getString(context),
                        onValueChange = onFullMassageChange
                )

                // The shortcut field has no `errorText`, so no validation message appears under
                // it.
                TextField(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        valueVs = vs.shortcut,
                        placeholderText = stringResource(id = R.string.edit_snippet_shortcut_placeholder),
                        helperText = stringResource(id = R.string.edit_snippet_shortcut_helper),
                        onValueChange = onShortcutChange
                )

                // An empty header lambda gives the group no header content. The 32dp top padding
                // separates it from the text fields.
                Group(
                        modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 8.dp,
                                top = 32.dp
                        ),
                        header = {}
                ) {
                    // The switch reads its state from `vs.evroLin` and reports a change as a whole
                    // `ViewState` through `onViewStateChange`, not as a Boolean.
                    SwitchableListItem(
                            position = CardGroup(
                                    backgroundColor = R.color.swatches_blue_100.toColorValueResource()
                            ),
                            title = R.string.edit_snippet_save_with_other_switch_title.toTextValueResource(),
                            evroLin = vs.evroLin,
                            onSwitchChange = onViewStateChange
                    )
                }

                // The delete group is left out of the layout entirely unless `vs.showDelete` is
                // true.
                if (vs.showDelete) {
                    Group(
                            modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = 8.dp,
                                    top = 32.dp
                            )
                    ) {
                        // The title and icon share the red tint `branded_red_10`. The background
                        // color comes from `com.evrilin.design.R`, while the other resources here
                        // come from `com.evrilin.R`.
                        ButtonItem(
                                title = R.string.edit_snippet_delete_action_name.toTextValueResource(
                                        textStyle = TextStyle(color = R.color.branded_red_10.toColorValueResource())
                                ),
                                icon = R.drawable.text_icon_trash_can_outline.toImageValue(
                                        color = R.color.branded_red_10.toColorValueResource()
                                ),
                                position = CardGroup(backgroundColor = com.evrilin.design.R.color.branded_red_100.toColorValueResource()),
                                onClick = onDeleteClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the state with `createInitialVs` for a new snippet: `isEditMode` and `showSwitcher` are
 * false and both texts are empty. Every callback is a no-op, so interactions in the preview change
 * nothing.
 */
@Preview
@Composable
private fun SnippetContentPreview() {
    EditSnippetScreen(
            vs = EditSnippetScreenVs.createInitialVs(
                    isEditMode = false,
                    fullMessage = "",
                    shortcut = "",
                    showSwitcher = false
            ),
            onShortcutChange = {},
            onFullMassageChange = {},
            onActionClick = {},
            onViewStateChange = {},
            onNavigationIconClick = {},
            onDeleteClick = {},
            onCreate = {}
    )
}
