/*
 * Renders four expandable option cards for an automation's extra actions: a public reply holding a
 * list of messages, and email collection, follow request and follow-up, each holding one message.
 * Each card is stateless: it reads an OtherAction value, draws a switch row, and shows text fields
 * only while the action is enabled. Every toggle or edit builds a new copy of the state and passes
 * it to the matching callback, so the caller must feed the updated state back before anything
 * changes on screen. Validation arrives as a set of errors that each card checks by membership.
 * The last three cards can also show a plan-limit footer that forwards ProRequired to the pro
 * callbacks.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.errorBorder
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks
import com.evrilin.ui.automations.base.presentation.pro.ProFeatureFooter
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.CollectEmailsCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.FollowUpCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.PublicReplyCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.RequestFollowCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.CollectEmailsError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.FollowUpError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.PublicReplyMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.RequestFollowError

/**
 * Card for the public reply action, whose value is a list of messages with one text field per
 * entry; unlike the other cards it has no error border and no plan-limit footer.
 */
@Composable
internal fun PublicReply(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.OtherAction<ImmutableList<String>>,
    validationResult: Set<ValidationError>,
    callbacks: PublicReplyCallbacks,
    onFocused: () -> Unit,
) {
    // Vertical padding is zero so the switch row and fields set their own spacing;
    // animateContentSize animates the height change when the fields appear or disappear on toggle.
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 0.dp,
            )
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both handlers report a copied state: onCheckedChange uses the switch's new value, while
        // onClick on the row inverts the current isEnabled, so tapping the text toggles the action
        // too.
        TextWithSwitch(
            text = stringResource(id = R.string.easy_builder_step_public_reply_title),
            checked = state.isEnabled,
            isPopular = true,
            onCheckedChange = {
                callbacks.onPublicReplyChange(state.copy(isEnabled = it))
            },
            onClick = {
                callbacks.onPublicReplyChange(state.copy(isEnabled = state.isEnabled.not()))
            }
        )

        // When disabled only the switch row is drawn, but the messages stay in the state that is
        // passed back, so re-enabling shows the same text.
        if (state.isEnabled) {
            // The number of fields equals the list size and no entries are added or removed here;
            // an empty list shows no fields. An edit copies the list, replaces one slot and wraps
            // it again, so ["a", "b"] with the second field changed to "bc" is sent as ["a",
            // "bc"].
            state.value.forEachIndexed { index, text ->
                TextField(
                    value = text,
                    hint = stringResource(R.string.easy_builder_step_public_reply_text_hint),
                    onValueChange = { newText ->
                        callbacks.onPublicReplyChange(
                            state.copy(
                                value = state.value.toMutableList().apply {
                                    set(index, newText)
                                }.asImmutable()
                            )
                        )
                    },
                    errorText = stringResource(R.string.easy_builder_step_public_reply_text_error).takeIf {
                        // Errors are matched by position, so a set holding
                        // PublicReplyMessageError(1) marks only the second field and leaves the
                        // first without error text.
                        validationResult.contains(PublicReplyMessageError(index))
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp)
                        .onFocusEvent {
                            // onFocusEvent also fires when focus is lost, so onFocused runs only
                            // on gaining focus.
                            if (it.isFocused) {
                                onFocused()
                            }
                        }
                        .animateContentSize(),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = EvriLinTheme.colorPalettes.neutral500,
                        backgroundColor = EvriLinTheme.colorPalettes.neutral,
                    )
                )
            }

            // Adds a gap below the last field, and only while the card is expanded.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Card for collecting emails with a single message; a ProRequired error marks the whole card and
 * the field, and showPlanLimit adds a footer that offers the pro action.
 */
@Composable
internal fun CollectEmails(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.OtherAction<String>,
    showPlanLimit: Boolean,
    validationResult: Set<ValidationError>,
    callbacks: CollectEmailsCallbacks,
    proActionCallbacks: ProActionCallbacks,
    onFocused: () -> Unit,
) {
    // The error border sits on the outer column, outside the isEnabled check, so it shows for
    // ProRequired even when the card is collapsed.
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 0.dp,
            )
            .errorBorder(12.dp) {
                // The lambda is read when the border is drawn, so only ProRequired drives the
                // border; an empty-message error shows up in the field alone.
                validationResult.contains(CollectEmailsError.ProRequired)
            }
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same toggle handling as the public reply card, without the popular flag.
        TextWithSwitch(
            text = stringResource(id = R.string.easy_builder_step_collect_emails_title),
            checked = state.isEnabled,
            onCheckedChange = {
                callbacks.onCollectEmailsChange(state.copy(isEnabled = it))
            },
            onClick = {
                callbacks.onCollectEmailsChange(state.copy(isEnabled = state.isEnabled.not()))
            }
        )

        // Field, footer and spacer appear only while enabled, so the footer and the field's error
        // state are hidden whenever the switch is off.
        if (state.isEnabled) {
            TextField(
                value = state.value,
                hint = stringResource(R.string.easy_builder_step_collect_emails_text_hint),
                onValueChange = { newText ->
                    callbacks.onCollectEmailsChange(state.copy(value = newText))
                },
                errorText = when {
                    // The branches are checked in order, so if both errors are present the
                    // empty-message text is shown, and ProRequired still marks the field through
                    // the border and footer.
                    validationResult.contains(CollectEmailsError.EmptyMessage) ->
                        stringResource(R.string.easy_builder_step_collect_emails_text_error_empty)

                    // Empty text marks the field as invalid without showing a message
                    validationResult.contains(CollectEmailsError.ProRequired) -> ""
                    else -> null
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .onFocusEvent {
                        if (it.isFocused) {
                            onFocused()
                        }
                    }
                    .animateContentSize(),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = EvriLinTheme.colorPalettes.neutral500,
                    backgroundColor = EvriLinTheme.colorPalettes.neutral,
                )
            )

            // The footer is highlighted only when ProRequired is in the result, and its action
            // passes that same error so the receiver knows which card asked for the pro action.
            if (showPlanLimit) {
                ProFeatureFooter(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.easy_builder_plan_limit_description),
                    highlighted = validationResult.contains(CollectEmailsError.ProRequired),
                    onActionClick = { proActionCallbacks.onProActionClick(CollectEmailsError.ProRequired) },
                )
            }

            // Bottom gap after the footer, or after the field when no footer is shown.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Card for the follow request action, built the same way as the email card, with its own strings
 * and RequestFollowError values for the border, field error and footer.
 */
@Composable
internal fun RequestFollow(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.OtherAction<String>,
    showPlanLimit: Boolean,
    validationResult: Set<ValidationError>,
    callbacks: RequestFollowCallbacks,
    proActionCallbacks: ProActionCallbacks,
    onFocused: () -> Unit,
) {
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 0.dp,
            )
            .errorBorder(12.dp) {
                // Border shows for ProRequired even while the card is collapsed.
                validationResult.contains(RequestFollowError.ProRequired)
            }
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextWithSwitch(
            text = stringResource(id = R.string.easy_builder_step_request_follow_title),
            checked = state.isEnabled,
            onCheckedChange = {
                callbacks.onRequestFollowChange(state.copy(isEnabled = it))
            },
            onClick = {
                callbacks.onRequestFollowChange(state.copy(isEnabled = state.isEnabled.not()))
            }
        )

        if (state.isEnabled) {
            TextField(
                value = state.value,
                hint = stringResource(R.string.easy_builder_step_request_follow_text_hint),
                onValueChange = { newText ->
                    callbacks.onRequestFollowChange(state.copy(value = newText))
                },
                errorText = when {
                    // Empty-message text wins over ProRequired when both are in the set.
                    validationResult.contains(RequestFollowError.EmptyMessage) -> stringResource(
                        R.string.easy_builder_step_request_follow_text_error_empty
                    )

                    // Empty text marks the field as invalid without showing a message
                    validationResult.contains(RequestFollowError.ProRequired) -> ""
                    else -> null
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .onFocusEvent {
                        if (it.isFocused) {
                            onFocused()
                        }
                    }
                    .animateContentSize(),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = EvriLinTheme.colorPalettes.neutral500,
                    backgroundColor = EvriLinTheme.colorPalettes.neutral
                )
            )

            // Footer depends on showPlanLimit and, through the enclosing check, on the action
            // being enabled.
            if (showPlanLimit) {
                ProFeatureFooter(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.easy_builder_plan_limit_description),
                    highlighted = validationResult.contains(RequestFollowError.ProRequired),
                    onActionClick = { proActionCallbacks.onProActionClick(RequestFollowError.ProRequired) },
                )
            }

            // Closing gap inside the expanded card.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Card for the follow-up action, matching the email and follow request cards but with
 * FollowUpError values and the popular flag on the switch row.
 */
@Composable
internal fun FollowUp(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.OtherAction<String>,
    showPlanLimit: Boolean,
    validationResult: Set<ValidationError>,
    callbacks: FollowUpCallbacks,
    proActionCallbacks: ProActionCallbacks,
    onFocused: () -> Unit,
) {
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 0.dp,
            )
            .errorBorder(12.dp) {
                // Border shows for ProRequired regardless of the switch state.
                validationResult.contains(FollowUpError.ProRequired)
            }
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isPopular is set here as on the public reply card; toggling works the same way through
        // both handlers.
        TextWithSwitch(
            text = stringResource(id = R.string.easy_builder_step_follow_up_title),
            checked = state.isEnabled,
            isPopular = true,
            onCheckedChange = {
                callbacks.onFollowUpChange(state.copy(isEnabled = it))
            },
            onClick = {
                callbacks.onFollowUpChange(state.copy(isEnabled = state.isEnabled.not()))
            }
        )

        if (state.isEnabled) {
            TextField(
                value = state.value,
                hint = stringResource(R.string.easy_builder_step_follow_up_text_hint),
                onValueChange = { newText ->
                    callbacks.onFollowUpChange(state.copy(value = newText))
                },
                errorText = when {
                    // Same order as the other single-message cards: the empty-message text first,
                    // then an empty string for ProRequired, otherwise no error.
                    validationResult.contains(FollowUpError.EmptyMessage) -> stringResource(
                        R.string.easy_builder_step_follow_up_text_error_empty
                    )

                    // Empty text marks the field as invalid without showing a message
                    validationResult.contains(FollowUpError.ProRequired) -> ""
                    else -> null
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .onFocusEvent {
                        if (it.isFocused) {
                            onFocused()
                        }
                    }
                    .animateContentSize(),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = EvriLinTheme.colorPalettes.neutral500,
                    backgroundColor = EvriLinTheme.colorPalettes.neutral,
                )
            )

            // Footer action reports FollowUpError.ProRequired so the handler can tell this card
            // apart from the others.
            if (showPlanLimit) {
                ProFeatureFooter(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.easy_builder_plan_limit_description),
                    highlighted = validationResult.contains(FollowUpError.ProRequired),
                    onActionClick = { proActionCallbacks.onProActionClick(FollowUpError.ProRequired) },
                )
            }

            // Closing gap inside the expanded card.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Shows the follow request card enabled, with ProRequired set and the plan limit on, so the
 * border, the marked field and the highlighted footer are all visible at once.
 */
@Preview
@Composable
private fun RequestFollowProErrorPreview() = EvriLinTheme {
    RequestFollow(
        state = SyvoTroConfigCgtBo.OtherAction(
            value = "Follow",
            isEnabled = true,
        ),
        validationResult = setOf(RequestFollowError.ProRequired),
        showPlanLimit = true,
        callbacks = object : RequestFollowCallbacks {
            // No-op callbacks keep the preview static; toggles and edits do nothing because no
            // state is fed back.
            override fun onRequestFollowChange(value: SyvoTroConfigCgtBo.OtherAction<String>) = Unit
        },
        proActionCallbacks = object : ProActionCallbacks {
            // Pro action clicks are ignored in the preview.
            override fun onProActionClick(error: ValidationError) = Unit
        },
        onFocused = {},
    )
}
