/*
 * Renders the comment-matching step as two mutually exclusive options: specific keywords or any
 * word. CommentContains reads the selection and keywords from CommentContainsVs and passes every
 * tap, add and delete to CommentContainsCallbacks. It keeps no keyword list of its own, so a chip
 * appears or disappears only after the caller supplies new state. The only local state is the
 * draft text and focus flag inside KeywordsTextField. A CommentContainsError.EmptyKeywords entry
 * in the validation set switches the keyword hint from helper styling to error styling.
 */
package com.evrilin.ui.automations.base.presentation.commentcontains

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evrilin.R as RBase
import com.evrilin.design.R as RDesign
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.Chip
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.ui.automations.base.domain.CommentContainsError
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.StepTitle
import com.evrilin.ui.automations.base.presentation.TextWithRadioButton
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs.Selection

/**
 * Both options are always drawn. Each is marked selected by comparing state.selection with its
 * Selection value, so at most one shows as selected. Only SpecificWord receives the validation
 * set, and onKeywordsFocus is passed down untouched to the keyword field.
 */
@Composable
fun CommentContains(
    modifier: Modifier = Modifier,
    state: CommentContainsVs,
    validationResult: Set<ValidationError>,
    callbacks: CommentContainsCallbacks,
    onKeywordsFocus: () -> Unit = {},
) {
    Column(modifier) {
        StepTitle(text = stringResource(RBase.string.easy_builder_step_comment_title))
        SpecificWord(
            modifier = Modifier.fillMaxWidth(),
            keywords = state.keywords,
            selected = state.selection == Selection.SpecificWords,
            validationResult = validationResult,
            onClick = callbacks::onSpecificWordsClick,
            onKeywordAddClick = callbacks::onSpecificWordAddClick,
            onKeywordDeleteClick = callbacks::onSpecificWordDeleteClick,
            onKeywordsFocus = onKeywordsFocus,
        )
        AnyWord(
            modifier = Modifier.fillMaxWidth(),
            selected = state.selection == Selection.AnyWord,
            onClick = callbacks::onAnyWordClick,
        )
    }
}

/**
 * The whole row and the radio button both receive the same onClick, so tapping either one fires
 * the same callback. clip comes before clickable so the ripple stays inside the 12dp rounded
 * corners. Padding comes after clickable so the touch area includes the padding.
 */
@Composable
private fun AnyWord(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val backgroundColor = EvriLinTheme.colorPalettes.neutral100
    TextWithRadioButton(
        modifier = modifier
            .insular(
                color = backgroundColor,
                paddingVertical = 4.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        text = stringResource(id = RBase.string.easy_builder_step_comment_any_word),
        isSelected = selected,
        onClick = onClick,
    )
}

@Composable
private fun SpecificWord(
    modifier: Modifier = Modifier,
    keywords: ImmutableList<String>,
    selected: Boolean,
    validationResult: Set<ValidationError>,
    onClick: () -> Unit,
    onKeywordAddClick: (String) -> Unit,
    onKeywordDeleteClick: (String) -> Unit,
    onKeywordsFocus: () -> Unit,
) {
    // animateContentSize animates the height change when the keyword field and chips are added or
    // removed as the selection toggles.
    Column(
        modifier = modifier
            .insular(
                color = EvriLinTheme.colorPalettes.neutral100,
                paddingVertical = 4.dp,
            )
            .animateContentSize(),
    ) {
        TextWithRadioButton(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(id = RBase.string.easy_builder_step_comment_specific_words),
            isSelected = selected,
            onClick = onClick,
        )

        // When this option is deselected, the field and chips leave composition. Any unsent draft
        // text remembered in KeywordsTextField is then discarded and starts empty next time.
        if (selected) {
            KeywordsTextField(
                validationResult = validationResult,
                onKeywordAddClick = onKeywordAddClick,
                onFocus = onKeywordsFocus,
            )

            Keywords(
                keywords = keywords,
                onKeywordDeleteClick = onKeywordDeleteClick,
            )
        }
    }
}

@Composable
private fun KeywordsTextField(
    validationResult: Set<ValidationError>,
    onKeywordAddClick: (String) -> Unit,
    onFocus: () -> Unit,
) {
    // isFocused only changes the tint of the plus icon; it does not affect input or validation.
    var isFocused by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("") }

    // Only EmptyKeywords is checked here; any other error in the set has no effect on this field.
    // The same hint string is shown either as helper text or as error text, never both.
    val isEmptyKeywordsError = validationResult.contains(CommentContainsError.EmptyKeywords)

    // The handler is keyed on onFocus, so it is rebuilt only when that callback changes. It
    // records every focus change, but calls onFocus only for events that report the field as
    // focused, not when focus is lost.
    val onFocusEvent: (FocusState) -> Unit = remember(onFocus) {
        { focusState ->
            isFocused = focusState.isFocused
            if (focusState.isFocused) {
                onFocus()
            }
        }
    }

    TextField(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onFocusEvent(onFocusEvent),
        value = text,
        onChange = {
            text = it
        },
        placeholder = stringResource(id = RBase.string.easy_builder_step_comment_specific_words_text_hint),
        helperText = if (!isEmptyKeywordsError) stringResource(id = RBase.string.easy_builder_step_comment_specific_words_hint) else null,
        errorText = if (isEmptyKeywordsError) stringResource(id = RBase.string.easy_builder_step_comment_specific_words_hint) else null,
        trailingIcon = {
            IconButton(
                onClick = {
                    val newKeyword = text.trim()
                    if (newKeyword.isNotEmpty()) {
                        // The draft is trimmed before it is sent, so "  sale " is added as "sale".
                        // Input made only of spaces is ignored and stays in the field. Duplicates
                        // are not checked here; the callback receives every non-empty value.
                        onKeywordAddClick(newKeyword)
                        // The field is cleared only after a keyword was handed to the callback, so
                        // rejected blank input is left in place.
                        text = ""
                    }
                }
            ) {
                // Tinted with the primary colour while the field has focus, and neutral300
                // otherwise.
                Icon(
                    painterResource(id = RDesign.drawable.ic_plus),
                    contentDescription = null,
                    Modifier.size(14.dp),
                    if (isFocused) MaterialTheme.colors.primary else EvriLinTheme.colorPalettes.neutral300,
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                val newKeyword = text.trim()
                if (newKeyword.isNotEmpty()) {
                    // The keyboard Done action repeats the plus button's trim, add and clear
                    // logic. A change to one path has to be mirrored in the other to keep them
                    // consistent.
                    onKeywordAddClick(newKeyword)
                    text = ""
                }
            }
        ),
        colors = TextFieldDefaults.textFieldColors(
            textColor = EvriLinTheme.colorPalettes.neutral500,
            backgroundColor = EvriLinTheme.colorPalettes.neutral,
        ),
        contentPadding = PaddingValues(horizontal = 0.dp),
    )
}

@Composable
private fun Keywords(
    keywords: ImmutableList<String>,
    onKeywordDeleteClick: (String) -> Unit,
) {
    // Bottom padding drops to 0dp when there are no keywords, so an empty row adds only the top
    // gap below the text field.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = if (keywords.isEmpty()) 0.dp else 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        keywords.forEach { keyword ->
            val clearIcon: Painter = painterResource(id = RDesign.drawable.ic_clear_mobile)
            val textColor = EvriLinTheme.colorPalettes.neutral500
            val backgroundColor = EvriLinTheme.colorPalettes.neutral
            val border = BorderStroke(1.dp, EvriLinTheme.colorPalettes.neutral200)
            // The lambda is remembered per keyword, so each chip keeps a stable click handler
            // across recompositions. Tapping a chip passes its text, not its position, to the
            // delete callback. Two chips with identical text therefore produce the same call.
            val onClick: () -> Unit = remember(onKeywordDeleteClick, keyword) {
                { onKeywordDeleteClick(keyword) }
            }

            // The clear icon is placed at the end of the chip. The whole chip is the click target
            // for deletion, not just the icon.
            Chip(
                text = keyword,
                icon = clearIcon,
                iconOnEnd = true,
                contentColor = textColor,
                backgroundColor = backgroundColor,
                onClick = onClick,
                border = border,
            )
        }
    }
}
