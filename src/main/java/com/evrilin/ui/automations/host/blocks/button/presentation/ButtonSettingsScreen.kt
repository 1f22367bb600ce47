/*
 * Renders the settings form for an automation button from a view state object. It holds no state
 * of its own and passes every edit, clear, delete and navigation event back through callbacks. The
 * screen wraps everything in the theme and a scaffold whose top bar has back navigation and one
 * text action. The body shows a title field, the chosen action type, an editor for that action
 * and, when allowed, a delete row. Validation errors arrive as one set on the view state, and each
 * text field picks its message by checking members of that set in a fixed order.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.TrailingIcon
import com.evrilin.design.compose.component.listitem.ListItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.common.domain.keyboard.KeyboardValidationError

@Composable
fun ButtonSettingsScreen(
    vs: ButtonSettingsVs,
    onButtonTitleChange: (String?) -> Unit,
    onButtonTitleClear: () -> Unit,
    onButtonActionUrlChange: (String?) -> Unit,
    onButtonActionUrlClear: () -> Unit,
    onDeleteClick: () -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit
) {
    // The context is read once because the screen title and action title are resolved with
    // getString(context), not stringResource.
    val context = LocalContext.current
    EvriLinTheme {
        TransparentScaffold(topBar = {
            TopAppBar(
                vs.screenTitle.getString(context),
                onNavigationIconClick = onNavigationIconClick,
                actions = {
                    ActionTextButton(
                        vs.actionTitle.getString(context),
                        true,
                        onClick = onActionClick
                    )
                }
            )
        }) {
            // Read into a local so that the field value and the TrailingIcon call both receive the
            // same title.
            val buttonTitle = vs.buttonTitle
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at 20 characters through maxLength. The Done IME action is
                // set for the keyboard, but no keyboard action handler is passed here.
                TextField(
                    value = buttonTitle,
                    onValueChange = onButtonTitleChange,
                    modifier = Modifier.padding(16.dp),
                    label = stringResource(R.string.automation_button_settings_button_title),
                    isError = false,
                    errorText = when {
                        // TooLongCaption is checked first, so when the set holds both caption
                        // errors only the too-long message appears. With neither error present,
                        // errorText is null.
                        KeyboardValidationError.TooLongCaption in vs.errors -> stringResource(R.string.automation_button_settings_error_title_too_long)
                        KeyboardValidationError.EmptyCaption in vs.errors -> stringResource(R.string.automation_button_settings_error_title_empty)
                        else -> null
                    },
                    maxLength = 20,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    trailingIcon = {
                        TrailingIcon(buttonTitle) {
                            // Clearing goes through its own callback rather than
                            // onButtonTitleChange, so the caller decides what a cleared title
                            // becomes.
                            ClearButton(onClick = onButtonTitleClear)
                        }
                    }
                )
                Text(
                    text = stringResource(R.string.automation_button_settings_button_action_title),
                    modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 8.dp),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.subtitle2
                )
                // Copies the action type item from the view state and replaces only its card group
                // with a neutral_100 background. No onClick is passed, so this row is built
                // without a click handler here.
                ListItem(
                    vs = vs.buttonActionType.copy(
                        group = CardGroup(
                            color = DesignR.color.neutral_100.toColorValueResource(),
                        )
                    )
                )
                // The whole error set is forwarded so the URL field can choose its own messages
                // from the same validation result as the title.
                ButtonActionDelegate(
                    onButtonActionUrlChange = onButtonActionUrlChange,
                    onButtonActionUrlClear = onButtonActionUrlClear,
                    action = vs.buttonAction,
                    errors = vs.errors
                )

                // The delete row is composed only when isAbleToDelete is true. The 24 dp spacer
                // above it is inside the same branch, so the gap disappears together with the row.
                if (vs.isAbleToDelete) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // Built inline in red tones (red_100 card, red_300 text and icon) with no
                    // right-side content, and tied to onDeleteClick.
                    ListItem(
                        vs = ListItemVs(
                            group = CardGroup(color = DesignR.color.branded_red_100.toColorValueResource()),
                            title = R.string.automation_button_settings_delete.toTextValueResource(
                                style = TextStyle(color = DesignR.color.branded_red_300.toColorValueResource())
                            ),
                            leftState = IconVs(
                                value = DesignR.drawable.ic_delete.toImageValue(
                                    DesignR.color.branded_red_300.toColorValueResource()
                                )
                            ),
                            rightStates = null
                        ),
                        onClick = onDeleteClick
                    )
                }
            }
        }
    }
}

@Composable
private fun ButtonActionDelegate(
    onButtonActionUrlChange: (String?) -> Unit,
    onButtonActionUrlClear: () -> Unit,
    action: ButtonSettingsVs.ButtonAction,
    errors: Set<KeyboardValidationError>
) {
    // Used as a statement, so any action that is not OpenUrl composes nothing in this slot.
    when (action) {
        is ButtonSettingsVs.ButtonAction.OpenUrl -> {
            val value = action.url
            TextField(
                value = value,
                onValueChange = onButtonActionUrlChange,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                label = stringResource(R.string.automation_button_settings_button_action_open_website_url),
                isError = false,
                errorText = when {
                    // EmptyUrl is tested before InvalidUrl, so a URL flagged with both errors
                    // shows the empty message.
                    KeyboardValidationError.EmptyUrl in errors -> stringResource(R.string.automation_button_settings_error_url_empty)
                    KeyboardValidationError.InvalidUrl in errors -> stringResource(R.string.automation_button_settings_error_url_invalid)
                    else -> null
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = false,
                trailingIcon = {
                    TrailingIcon(value) {
                        // Like the title field, clearing the URL goes through a separate callback
                        // from text changes.
                        ClearButton(onClick = onButtonActionUrlClear)
                    }
                }
            )
        }
    }
}

@Composable
private fun ClearButton(
    onClick: () -> Unit
) {
    // The caller's handler is wrapped in a new lambda on each composition. The 16 dp close icon
    // has no content description.
    IconButton(
        onClick = { onClick() },
        content = {
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    )
}

/**
 * IDE preview that composes only the theme with an empty content block.
 */
@Preview
@Composable
private fun ButtonSettingsScreenPreview() {
    EvriLinTheme { }
}
