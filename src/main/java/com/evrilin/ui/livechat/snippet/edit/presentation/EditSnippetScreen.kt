/*
 * Draws the snippet editor as a stateless Compose screen driven entirely by one
 * EditSnippetScreenVs value. EditSnippetScreen hands onCreate to LifecycleEffects, applies the
 * theme, and draws a top bar whose optional action button comes from vs.action. It then switches
 * the body on vs.content: the Form variant goes to FormContent (two text fields, a switch and an
 * optional delete row), and the Blocked variant goes to BlockedContent (a centered EmptyView
 * notice). Every user action leaves through a callback parameter, and nothing on screen changes
 * until the caller passes a new vs. Two previews build a sample state for each variant.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.base.ViewState
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.EmptyView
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
import com.evrilin.design.R as DesignR

/**
 * Each callback only reports an event. The caller owns the state and must recompose with an
 * updated vs for edits, toggles or loading to show.
 */
@Composable
fun EditSnippetScreen(
    vs: EditSnippetScreenVs,
    onShortcutChange: (String) -> Unit,
    onFullMassageChange: (String) -> Unit,
    onViewStateChange: (ViewState) -> Unit,
    onEmptyButtonClick: (EmptyVsReason2) -> Unit,
    onDeleteClick: () -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onCreate: () -> Unit,
) {
    // This sits outside EvriLinTheme and the content switch below, so hooking up onCreate does not
    // depend on which content variant is displayed.
    LifecycleEffects(onCreate = onCreate)

    EvriLinTheme {
        // The context is read once here and reused to resolve the title and the action text values
        // to strings inside the top bar lambdas.
        val context = LocalContext.current
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = vs.title.getString(context),
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        vs.action?.let {
                            // The button exists only while vs.action is non-null. For example, the
                            // blocked preview passes action = null, so its top bar has no action.
                            // enabled and isLoading are forwarded unchanged, so the caller
                            // controls disabling the button during a save.
                            ActionTextButton(it.title.getString(context), it.enabled, it.isLoading, onActionClick)
                        }
                    }
                )
            }
        ) {
            // Binding vs.content to a local val lets each branch smart-cast it to its variant. The
            // scaffold's PaddingValues (it) are forwarded so both variants sit below the top bar.
            when (val content = vs.content) {
                is EditSnippetScreenVs.Content.Form -> FormContent(
                    content = content,
                    values = it,
                    onShortcutChange = onShortcutChange,
                    onFullMessageChange = onFullMassageChange,
                    onViewStateChange = onViewStateChange,
                    onDeleteClick = onDeleteClick
                )
                is EditSnippetScreenVs.Content.Blocked -> BlockedContent(
                    values = it,
                    vs = content.notice,
                    onEmptyButtonClick = onEmptyButtonClick
                )
            }
        }
    }
}

@Composable
private fun FormContent(
    content: EditSnippetScreenVs.Content.Form,
    values: PaddingValues,
    onShortcutChange: (String) -> Unit,
    onFullMessageChange: (String) -> Unit,
    onViewStateChange: (ViewState) -> Unit,
    onDeleteClick: () -> Unit
) {
    // verticalScroll comes before padding, so the scaffold inset plus the extra 8.dp lie inside
    // the scrolling area and move with the content instead of staying fixed.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(values)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An error line appears only when fullMessageError is non-null. It is resolved with the
        // current context, and null leaves the field with just its helper text.
        TextField(
            text = content.fullMessage,
            placeholder = stringResource(R.string.edit_snippet_full_message_placeholder),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            helperText = stringResource(R.string.edit_snippet_full_message_helper),
            errorText = content.fullMessageError?.getString(LocalContext.current),
            onTextChange = onFullMessageChange
        )
        // Unlike the message field, this field gets no errorText, so no validation message can
        // appear under the shortcut from this screen.
        TextField(
            text = content.shortcut,
            placeholder = stringResource(R.string.edit_snippet_shortcut_placeholder),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            helperText = stringResource(R.string.edit_snippet_shortcut_helper),
            multiline = true,
            onTextChange = onShortcutChange
        )
        // The 32.dp top padding separates this settings section from the text fields above, and
        // the header text is styled in the neutral palette.
        Group(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
            header = {
                Text(
                    text = stringResource(R.string.live_chat_bot_tab_actions),
                    style = EvriLinTheme.typography.subtitle2,
                    color = EvriLinTheme.colorPalettes.neutral400
                )
            }
        ) {
            // The switch state comes from content.evroLin; a toggle is reported through
            // onViewStateChange and is shown only once vs is updated.
            SwitchableListItem(
                title = R.string.edit_snippet_save_with_other_switch_title.toTextValueResource(),
                group = CardGroup(color = DesignR.color.neutral_100.toColorValueResource()),
                vs = content.evroLin,
                onSwitchChanged = onViewStateChange
            )
        }
        // The delete row is built only when showDelete is true. When it is false, nothing is
        // reserved in its place and the column simply ends after the switch group.
        if (content.showDelete) {
            Group(
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp)
            ) {
                // Text, icon and card all use branded red tones to mark the action as destructive.
                // A click goes straight to onDeleteClick, and this composable asks for no
                // confirmation.
                ButtonItem(
                    text = R.string.edit_snippet_delete_action_name.toTextValueResource(
                        style = TextStyle(
                            color = DesignR.color.branded_red_300.toColorValueResource()
                        )
                    ),
                    icon = DesignR.drawable.ic_delete.toImageValue(
                        DesignR.color.branded_red_300.toColorValueResource()
                    ),
                    group = CardGroup(
                        color = DesignR.color.branded_red_100.toColorValueResource()
                    ),
                    onClick = onDeleteClick
                )
            }
        }
    }
}

/**
 * Fills the space inside the scaffold padding and centers the notice in it, so the empty view
 * stays in the middle below the top bar whatever the screen height.
 */
@Composable
private fun BlockedContent(
    values: PaddingValues,
    vs: EmptyVs2,
    onEmptyButtonClick: (EmptyVsReason2) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.Center
    ) {
        // The notice's button click is passed through EmptyViewCallbacks2 to onEmptyButtonClick,
        // which receives an EmptyVsReason2 value. What that button does is decided by the caller.
        EmptyView(
            state = vs,
            callbacks = EmptyViewCallbacks2(
                onButtonClick = onEmptyButtonClick
            )
        )
    }
}

/**
 * This preview renders the Form variant with both fields filled, no error, the switch enabled but
 * unchecked, and the delete row shown. All callbacks are no-ops.
 */
@Preview(showSystemUi = true)
@Composable
private fun EditSnippetScreenPreview() {
    EditSnippetScreen(
        vs = EditSnippetScreenVs(
            title = R.string.edit_snippet_edit_title.toTextValueResource(),
            action = EditSnippetScreenVs.Action(
                title = R.string.edit_snippet_save_action_name.toTextValueResource(),
                enabled = true,
                isLoading = false
            ),
            content = EditSnippetScreenVs.Content.Form(
                shortcut = "Shortcut",
                fullMessage = "Message",
                fullMessageError = null,
                evroLin = EvroLin(isEnabled = true, isChecked = false),
                showDelete = true
            )
        ),
        onShortcutChange = { _ -> },
        onFullMassageChange = { _ -> },
        onViewStateChange = { _ -> },
        onEmptyButtonClick = { _ -> },
        onDeleteClick = { },
        onActionClick = { },
        onNavigationIconClick = { },
        onCreate = { }
    )
}

/**
 * This preview renders the Blocked variant with an UpgradeRequired payload and a blue primary
 * button. Because action is null, the top bar shows only its title and navigation icon.
 */
@Preview(showBackground = true)
@Composable
private fun EditSnippetBlockedPreview() {
    EditSnippetScreen(
        vs = EditSnippetScreenVs(
            title = R.string.edit_snippet_edit_title.toTextValueResource(),
            action = null,
            content = EditSnippetScreenVs.Content.Blocked(
                EmptyVs2(
                    payload = EmptyVsReason.UpgradeRequired,
                    title = R.string.canned_responses_blocked_title.toTextValueResource(),
                    subtitle = R.string.canned_responses_blocked_subtitle.toTextValueResource(),
                    button = TextButtonVs(
                        text = R.string.canned_responses_blocked_button_title.toTextValueResource(),
                        variant = VariantDefaults.Primary.blue
                    )
                )
            )
        ),
        onShortcutChange = { _ -> },
        onFullMassageChange = { _ -> },
        onViewStateChange = { _ -> },
        onEmptyButtonClick = { _ -> },
        onDeleteClick = { },
        onActionClick = { },
        onNavigationIconClick = { },
        onCreate = { }
    )
}
