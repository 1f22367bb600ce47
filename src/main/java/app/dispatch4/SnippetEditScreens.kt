/*
 * Three composables draw the snippet edit screen. renderSnippetScreen hosts the shared keyword
 * editing scaffold and passes every callback through to it. renderSnippetContent fills the padded
 * area with an empty-state view. renderSnippetForm draws the message and shortcut fields, the
 * share switch and an optional delete button. The form keeps no state of its own: each value shown
 * comes from the EditSnippetForm and each edit goes out through a callback, so the text changes
 * only when the caller supplies a new form.
 */
package app.dispatch4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.automations.ui.EditKeywordComposableContent
import app.compose.effects.ObserveCallbacks
import app.compose.util.ThemedSurface
import app.compose5.ExpandableTextField
import app.compose5.KeywordContentNoData
import app.compose5.TwoSlotRow
import app.emptystate2.ClickCallbacks
import com.evrilin.design.component.emptyview.EmptyVs2
import app.network.model.StringResources
import com.evrilin.R

/**
 * The box fills the available space and applies the scaffold padding, and the empty-state click is
 * forwarded unchanged through ClickCallbacks.
 */
@Composable
fun renderSnippetContent(paddingValues: PaddingValues, emptyState: EmptyVs2, onClick: (Any?) -> Unit?) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        KeywordContentNoData(emptyState = emptyState, callbacks = ClickCallbacks(onClick))
    }
}

/**
 * onDismiss is handed to ObserveCallbacks before the themed surface is drawn, while the remaining
 * callbacks and the screen state go straight to EditKeywordComposableContent.
 */
@Composable
fun renderSnippetScreen(screen: EditSnippetScreenVs, onCondition: (String?) -> Unit?, onSubmit: (Any?) -> Unit?, onClose: (Any?) -> Unit?, onAction: (Any?) -> Unit?, keywordState: () -> Unit?, onAdd: () -> Unit?, onBack: () -> Unit?, onDismiss: () -> Unit?) {
    ObserveCallbacks(onDismiss)
    ThemedSurface {
        EditKeywordComposableContent(screen = screen, onBack = onBack, onAdd = onAdd, onCondition = onCondition, onSubmit = onSubmit, onClose = onClose, keywordState = keywordState, onAction = onAction)
    }
}

@Composable
fun renderSnippetForm(form: EditSnippetForm, paddingValues: PaddingValues, onShortcutChange: (String?) -> Unit?, onFullMessageChange: (String?) -> Unit?, onSwitchChange: (Boolean) -> Unit?, onDeleteClick: () -> Unit?) {
    // The error text is resolved against the current context only when the form carries an error,
    // so a null fullMessageError leaves the message field without an error.
    val fullMessagePlaceholder = StringResources.stringResource(R.string.edit_snippet_full_message_placeholder)
    val fullMessageHelper = StringResources.stringResource(R.string.edit_snippet_full_message_helper)
    val fullMessageError = form.fullMessageError?.getString(LocalContext.current)
    val shortcutPlaceholder = StringResources.stringResource(R.string.edit_snippet_shortcut_placeholder)
    val shortcutHelper = StringResources.stringResource(R.string.edit_snippet_shortcut_helper)
    // Scrolling wraps the padding, so the padded area scrolls as one piece, and the extra 8 dp of
    // vertical padding adds to the scaffold padding.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(paddingValues).padding(vertical = 8.dp)) {
        ExpandableTextField(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), text = form.fullMessage, helper = fullMessageHelper, error = fullMessageError, placeholder = fullMessagePlaceholder, onValueChange = onFullMessageChange)
        // Only the shortcut field turns capitalization off, and it gets no error slot.
        ExpandableTextField(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), text = form.shortcut, helper = shortcutHelper, placeholder = shortcutPlaceholder, capitalization = KeyboardCapitalization.None, onValueChange = onShortcutChange)
        // The share switch shows form.evroLin.isChecked and passes each new checked value to
        // onSwitchChange, so it flips only when an updated form comes back.
        TwoSlotRow(modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp), center = {
            Text(text = StringResources.stringResource(R.string.edit_snippet_share_toggle_label))
        }, end = {
            Switch(checked = form.evroLin.isChecked, onCheckedChange = { onSwitchChange(it) })
        })
        // The delete row is added only when showDelete is true, and nothing takes its place
        // otherwise.
        if (form.showDelete) {
            TwoSlotRow(modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp), end = {
                TextButton(onClick = { onDeleteClick() }) {
                    Text(text = StringResources.stringResource(R.string.edit_snippet_delete))
                }
            })
        }
    }
}
