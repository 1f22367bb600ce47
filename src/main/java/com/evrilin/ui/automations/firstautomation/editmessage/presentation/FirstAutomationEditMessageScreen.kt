/*
 * Renders a screen for editing an automated outgoing message, with a text field, an on/off switch
 * and a live preview of how the message will look. The screen keeps no state of its own. The
 * caller passes in the current enabled flag and text and gets every change back through callbacks,
 * so an edit only shows up once the caller feeds the new values back in. The save action sits in
 * the top bar, and onCreate goes to LifecycleEffects before the themed scaffold is built.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.design.compose.v2.group.insular.insularEnd
import com.evrilin.design.compose.v2.group.insular.insularStart
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.automations.firstautomation.presentation.OutgoingMessageItem

import kotlinx.coroutines.launch

@Composable
fun FirstAutomationEditMessageScreen(
    isEnabled: Boolean,
    title: String,
    text: String,
    onEnabledChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    onNavigationIconClick: () -> Unit,
    onSaveClick: () -> Unit,
    onCreate: () -> Unit,
) {
    // onCreate is only used here and is handed to LifecycleEffects rather than called directly
    // during composition.
    LifecycleEffects(onCreate)

    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = title,
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        // Saving an empty message is only blocked while the message is enabled
                        ActionTextButton(
                            text = stringResource(id = R.string.action_save),
                            isEnabled = text.isNotBlank() || !isEnabled,
                            onClick = onSaveClick
                        )
                    }
                )
            },
            content = { _ ->
                Column {
                    // Column order sets the vertical layout: the editable field first, then the
                    // toggle, then the preview.
                    EditMessageBlock(
                        text = text,
                        title = title,
                        onTextChange = onTextChange
                    )
                    // A bare Modifier is passed, so the insular background inside SwitchItem is
                    // its only decoration.
                    SwitchItem(
                        modifier = Modifier,
                        isEnabled = isEnabled,
                        onIsEnabledChanged = onEnabledChange
                    )
                    PreviewBlock(text = text)
                }
            }
        )
    }
}

@Preview
@Composable
fun EditMessageScreenPreview() {
    EvriLinTheme { }
}

@Composable
private fun SwitchItem(
    modifier: Modifier,
    isEnabled: Boolean,
    onIsEnabledChanged: (Boolean) -> Unit
) {
    // The switch shows only the isEnabled passed in. Toggling it just reports the new value, and
    // the visual state changes only after the caller recomposes with it.
    ListItem(
        modifier = modifier
            .insular(color = EvriLinTheme.colorPalettes.neutral100),
        contentRight = { actionModifier ->
            Switch(
                modifier = actionModifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                checked = isEnabled,
                onCheckedChange = onIsEnabledChanged,
            )
        },
        title = R.string.first_automation_edit_toggle_title.toTextValueResource(),
    )
}

@Composable
private fun PreviewBlock(text: String) {
    // isNotBlank treats whitespace-only text such as three spaces as empty, so the placeholder
    // appears instead of a bubble with nothing visible in it.
    if (text.isNotBlank()) {
        OutgoingMessageItem(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .insularStart(color = EvriLinTheme.colorPalettes.neutral100)
                .padding(top = 16.dp),
            text = text,
        )
    } else {
        OutgoingMessagePlaceholderItem(
            modifier = Modifier
                .fillMaxWidth()
                .insularStart(color = EvriLinTheme.colorPalettes.neutral100)
                .padding(top = 16.dp)
        )
    }
    // Shown under either branch. Its insularEnd styling and bottom padding pair with the
    // insularStart styling and top padding above.
    UserWritingItem(
        modifier = Modifier
            .fillMaxWidth()
            .insularEnd(color = EvriLinTheme.colorPalettes.neutral100)
            .padding(bottom = 8.dp),
    )

}

@Composable
private fun EditMessageBlock(
    text: String,
    title: String,
    onTextChange: (String) -> Unit
) {
    // remember keeps one requester across recompositions, so the modifier and the focus handler
    // act on the same instance.
    val requester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend function and the focus callback is not, so the call needs a scope
    // tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    val errorText = stringResource(R.string.first_automation_edit_error_text)
    // The error depends only on text being blank. A disabled message with empty text still shows
    // it, even though Save stays usable in that case.
    TextField(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .bringIntoViewRequester(requester)
            // Keep the field visible above the keyboard once it gains focus
            .onFocusEvent {
                if (it.isFocused) scope.launch {
                    requester.bringIntoView()
                }
            },
        hint = title,
        value = text,
        onValueChange = onTextChange,
        errorMessage = if (text.isBlank()) errorText else null,
    )
}
