/*
 * Renders the opening-message step of a builder form from a read-only state object and reports
 * every edit through OpeningMessageCallbacks, so the caller owns the state and must feed updated
 * values back in for the UI to change. A header row either toggles the message or, for the IgCgt
 * type, only labels it. The message text field, the button caption field and an info link appear
 * only when the message is enabled or the type is IgCgt. Field errors are looked up in the given
 * validation set, and focusing either field calls onFocused.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.FieldTitle
import com.evrilin.ui.automations.base.presentation.StepTitle
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.OpeningMessageCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.OpeningMessageError

@Composable
fun OpeningMessage(
    modifier: Modifier = Modifier,
    type: SyvoTroTypeBo,
    state: SyvoTroConfigCgtBo.OtherAction<SyvoTroConfigCgtBo.OpeningMessage>,
    validationResult: Set<ValidationError>,
    callbacks: OpeningMessageCallbacks,
    onFocused: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StepTitle(
            text = stringResource(R.string.easy_builder_step_opening_message_title)
        )
        // animateContentSize animates this column's height when the fields below are added or
        // removed as the message is switched on or off.
        Column(
            modifier = Modifier
                .insular(
                    backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                    horizontalPadding = 16.dp,
                    verticalPadding = 0.dp
                )
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The IgCgt type always shows the opening message, so it has no switch
            if (type == SyvoTroTypeBo.IgCgt) {
                FieldTitle(text = stringResource(R.string.easy_builder_step_opening_message_field_title))
            } else {
                // Both handlers ignore the value the switch passes and send the negation of
                // state.isEnabled, so tapping the row or the switch flips the flag the same way;
                // the switch only moves once the caller writes the new state back.
                TextWithSwitch(
                    text = stringResource(R.string.easy_builder_step_opening_message_field_title),
                    checked = state.isEnabled,
                    onCheckedChange = {
                        callbacks.onOpeningMessageEnabledChange(!state.isEnabled)
                    },
                    onClick = {
                        callbacks.onOpeningMessageEnabledChange(!state.isEnabled)
                    }
                )
            }
            // The fields are built whenever either condition holds, so an IgCgt state with
            // isEnabled false still shows them.
            if (state.isEnabled || type == SyvoTroTypeBo.IgCgt) {
                // The text is state.value.text and changes go to onOpeningMessageTextChange; the
                // field shows 3 to 10 lines.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .onFocusEvent { if (it.isFocused) onFocused() }
                        .animateContentSize(),
                    value = state.value.text,
                    placeholder = stringResource(R.string.easy_builder_step_opening_message_text_hint),
                    error = if (validationResult.contains(OpeningMessageError.EmptyMessage)) {
                        stringResource(R.string.easy_builder_step_opening_message_text_error)
                    } else {
                        null
                    },
                    minLines = 3,
                    maxLines = 10,
                    readOnly = false,
                    onValueChange = callbacks::onOpeningMessageTextChange,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = EvriLinTheme.colorPalettes.neutral500,
                        backgroundColor = EvriLinTheme.colorPalettes.neutral
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The caption field is kept to one line, and changes go to
                // onOpeningMessageButtonCaptionChange.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .onFocusEvent { if (it.isFocused) onFocused() },
                    value = state.value.buttonCaption,
                    placeholder = stringResource(R.string.easy_builder_step_opening_message_button_label_hint),
                    error = if (validationResult.contains(OpeningMessageError.EmptyButtonLabel)) {
                        stringResource(R.string.easy_builder_step_opening_message_button_label_error)
                    } else {
                        null
                    },
                    singleLine = true,
                    maxLines = 1,
                    readOnly = false,
                    onValueChange = callbacks::onOpeningMessageButtonCaptionChange,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = EvriLinTheme.colorPalettes.neutral500,
                        backgroundColor = EvriLinTheme.colorPalettes.neutral
                    ),
                )
                // The 16dp padding is applied before InfoText adds its clip and click handling, so
                // it works as outer spacing around the tappable area.
                InfoText(
                    modifier = Modifier.padding(16.dp),
                    onClick = callbacks::onOpeningMessageInfoClick
                )
            }
        }
    }
}

/**
 * Draws a tinted info icon next to an explanatory string as one tappable row that forwards taps to
 * onClick.
 */
@Composable
private fun InfoText(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the ripple stays inside the 12dp rounded corners. The
    // interaction source is remembered so the same instance survives recomposition.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text beside it.
        Icon(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp),
            painter = painterResource(com.evrilin.design.R.drawable.ic_info),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.brandedBlue400,
        )
        Text(
            text = stringResource(R.string.easy_builder_step_opening_message_info),
            color = EvriLinTheme.colorPalettes.brandedBlue400,
            style = EvriLinTheme.typography.body2,
        )
    }
}
