/*
 * Renders the direct-message step as three stacked text fields, for the message text, the link and
 * the button caption, inside one grouped card. The composable holds no state of its own. Each
 * field shows the value from message, and every edit is forwarded through the matching callbacks
 * method, so the caller must pass back an updated message for the edit to appear. Errors come only
 * from validationResult, checked by set membership, and focusing any of the three fields invokes
 * the same onFocused callback.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.FieldTitle
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.DirectMessageCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.DirectMessageError

@Composable
fun DirectMessage(
    modifier: Modifier = Modifier,
    message: SyvoTroConfigCgtBo.DirectMessage,
    validationResult: Set<ValidationError>,
    callbacks: DirectMessageCallbacks,
    onFocused: () -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The inner column gets the grouped background and 16dp side padding, with no vertical
    // padding, from insular. It then adds 16dp below so the last field does not sit against the
    // card's bottom edge.
    Column(
        modifier = Modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 0.dp,
            )
            .padding(top = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FieldTitle(text = stringResource(id = R.string.easy_builder_step_dm_text_field_title))

        // The message body field starts three lines tall and can grow to ten. animateContentSize
        // smooths the height change as lines are added or removed.
        TextField(
            text = message.text,
            hint = stringResource(id = R.string.easy_builder_step_dm_text_hint),
            error = stringResource(R.string.easy_builder_step_dm_text_error).takeIf {
                // takeIf yields the error string only when EmptyMessage is in the set. Otherwise
                // it yields null, which leaves the field with no error shown.
                validationResult.contains(DirectMessageError.EmptyMessage)
            },
            minLines = 3,
            maxLines = 10,
            clearable = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = EvriLinTheme.colorPalettes.neutral500,
                backgroundColor = EvriLinTheme.colorPalettes.neutral,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .onFocusEvent {
                    // onFocusEvent also fires when focus is lost, so this check limits onFocused
                    // to the moment the field gains focus.
                    if (it.isFocused) {
                        onFocused()
                    }
                }
                .animateContentSize(),
            onTextChange = { callbacks.onDirectMessageTextChange(it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A null link is shown as an empty field, and each edit is reported as raw text through
        // onDirectMessageLinkChange.
        TextField(
            text = message.link ?: "",
            hint = stringResource(id = R.string.easy_builder_step_dm_link_hint),
            error = when {
                // when picks the first matching branch, so if the set holds both EmptyLink and
                // InvalidLink, the empty-link message is the one shown.
                validationResult.contains(DirectMessageError.EmptyLink) -> stringResource(id = R.string.easy_builder_step_dm_link_error_empty)
                validationResult.contains(DirectMessageError.InvalidLink) -> stringResource(id = R.string.easy_builder_step_dm_link_error_invalid)
                else -> null
            },
            singleLine = false,
            maxLines = 1,
            clearable = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = EvriLinTheme.colorPalettes.brandedBlue400,
                backgroundColor = EvriLinTheme.colorPalettes.neutral,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent {
                    if (it.isFocused) {
                        onFocused()
                    }
                }
                .padding(horizontal = 16.dp, vertical = 0.dp),
            onTextChange = { callbacks.onDirectMessageLinkChange(it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A null caption is likewise shown as empty. This field is single line and reports edits
        // through onDirectMessageButtonCaptionChange.
        TextField(
            text = message.buttonCaption ?: "",
            hint = stringResource(id = R.string.easy_builder_step_dm_button_label_hint),
            error = stringResource(R.string.easy_builder_step_dm_button_label_error).takeIf {
                // This uses the same error-or-null pattern as the message text field, keyed on
                // EmptyButtonLabel.
                validationResult.contains(DirectMessageError.EmptyButtonLabel)
            },
            singleLine = true,
            maxLines = 1,
            clearable = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = EvriLinTheme.colorPalettes.neutral500,
                backgroundColor = EvriLinTheme.colorPalettes.neutral,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .onFocusEvent {
                    if (it.isFocused) {
                        onFocused()
                    }
                },
            onTextChange = { callbacks.onDirectMessageButtonCaptionChange(it) },
        )
    }
}
