/*
 * Renders the comment-filter step as two radio-style options, "specific words" and "any word",
 * driven by a SyvoTroConfigCgtBo.CommentContains state value. The public CommentContains function
 * lays out a title and both options and sends every user action to CommentContainsCallbacks. No
 * selection or keyword list is held here, so changes appear only when the caller passes a new
 * state. While specific words is selected, a text field and a row of chips appear. The field keeps
 * its own draft text and hands trimmed words up through the add callback, and each chip hands its
 * own text to the delete callback. Validation results come down as a set, and only the
 * empty-keywords error is read from it.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.Chip
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsError
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.presentation.CommentContainsCallbacks
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable

/**
 * Each callback is passed as a method reference bound to the callbacks instance from this
 * composition. onFocused goes straight through to the keyword text field and is used nowhere else.
 */
@Composable
fun CommentContains(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.CommentContains,
    validationResult: Set<ValidationError>,
    callbacks: CommentContainsCallbacks,
    onFocused: () -> Unit,
) {
    Column(modifier = modifier) {
        StepTitle(
            text = stringResource(R.string.easy_builder_step_comment_title),
        )
        SpecificWord(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            validationResult = validationResult,
            onSpecificWordsClick = callbacks::onSpecificWordsClick,
            onKeywordAddClick = callbacks::onSpecificWordAddClick,
            onKeywordDeleteClick = callbacks::onSpecificWordDeleteClick,
            onFocused = onFocused,
        )
        AnyWord(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            onClick = callbacks::onAnyWordClick,
        )
    }
}

@Composable
private fun AnyWord(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.CommentContains,
    onClick: () -> Unit,
) {
    // This is true only when the selection is exactly AnyWord. The row and its radio button both
    // call the same onClick, so tapping either one requests the same selection.
    val selected = state.selection == SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord
    // Modifier order matters here. insular draws the outer card first. clip comes before clickable
    // so the ripple is cut to the 12dp corners. The final padding sits inside the clickable area,
    // so the whole padded row responds to taps.
    TextWithRadioButton(
        modifier = modifier
            .insular(
                color = EvriLinTheme.colorPalettes.neutral100,
                paddingHorizontal = 16.dp,
                paddingVertical = 4.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        text = stringResource(id = R.string.easy_builder_step_comment_any_word),
        isSelected = selected,
        onClick = onClick,
    )
}

@Composable
private fun SpecificWord(
    modifier: Modifier = Modifier,
    state: SyvoTroConfigCgtBo.CommentContains,
    validationResult: Set<ValidationError>,
    onSpecificWordsClick: () -> Unit,
    onKeywordAddClick: (text: String) -> Unit,
    onKeywordDeleteClick: (text: String) -> Unit,
    onFocused: () -> Unit,
) {
    // animateContentSize lets the card's height animate as the keyword field and chips appear or
    // disappear when the selection changes.
    Column(
        modifier = modifier
            .insular(
                color = EvriLinTheme.colorPalettes.neutral100,
                paddingHorizontal = 16.dp,
                paddingVertical = 4.dp,
            )
            .animateContentSize(),
    ) {
        // Same rule as AnyWord: the field and chips below are shown only when the selection equals
        // SpecificWords.
        val selected = state.selection == SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords
        TextWithRadioButton(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onSpecificWordsClick,
                )
                .padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(id = R.string.easy_builder_step_comment_specific_words),
            isSelected = selected,
            onClick = onSpecificWordsClick,
        )
        // While this is false, KeywordsTextField leaves composition. Its remembered draft text and
        // focus flag are dropped, so selecting specific words again starts with an empty field.
        if (selected) {
            KeywordsTextField(
                validationResult = validationResult,
                onKeywordAddClick = onKeywordAddClick,
                onFocused = onFocused,
            )
            // Keywords takes an ImmutableList, so the state's keywords are converted with
            // asImmutable before being handed over.
            Keywords(
                keywords = state.keywords.asImmutable(),
                onKeywordDeleteClick = onKeywordDeleteClick,
            )
        }
    }
}

@Composable
private fun KeywordsTextField(
    validationResult: Set<ValidationError>,
    onKeywordAddClick: (text: String) -> Unit,
    onFocused: () -> Unit,
) {
    // isFocused only picks the tint of the plus icon. It is set from focus events, not from
    // clicks.
    var isFocused by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("") }
    // The error shows only when validation reported EmptyKeywords and the field is empty. For
    // example, with that error and text "", the placeholder is dropped, the hint moves to
    // supporting text and the add button is hidden. Typing "a" clears the error display even
    // though no keyword has been added yet.
    val isError = validationResult.contains(CommentContainsError.EmptyKeywords) && text.isEmpty()
    // Input is trimmed before it is checked. "  cat " sends "cat" and clears the field.
    // Whitespace-only input such as "   " sends nothing and stays in the field. No duplicate check
    // is done here.
    val addKeyword = {
        text.trim().let { value ->
            if (value.isNotEmpty()) {
                onKeywordAddClick(value)
                text = ""
            }
        }
    }
    TextField(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onFocusEvent {
                // This records every focus change for the icon tint. onFocused fires only on
                // events where the field is focused, not when focus is lost.
                isFocused = it.isFocused
                if (it.isFocused) onFocused()
            },
        value = text,
        label = stringResource(R.string.easy_builder_step_comment_specific_words_text_hint),
        placeholder = stringResource(R.string.easy_builder_step_comment_specific_words_hint).takeUnless { isError },
        supportingText = stringResource(R.string.easy_builder_step_comment_specific_words_hint).takeIf { isError },
        trailingIcon = {
            // The add button is hidden while the empty-keywords error is shown
            if (!isError) {
                // Both the plus button and the keyboard Done action call addKeyword, so each path
                // follows the same trim-and-clear rule.
                IconButton(onClick = addKeyword) {
                    Icon(
                        painter = painterResource(id = com.evrilin.design.R.drawable.ic_plus),
                        modifier = Modifier.size(14.dp),
                        tint = if (isFocused) {
                            // The primary colour while focused tells the user that the add button
                            // is active for the text being typed.
                            MaterialTheme.colors.primary
                        } else {
                            EvriLinTheme.colorPalettes.neutral300
                        },
                        contentDescription = null,
                    )
                }
            }
        },
        singleLine = false,
        readOnly = false,
        onValueChange = { text = it },
        contentPadding = PaddingValues(0.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = EvriLinTheme.colorPalettes.neutral,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { addKeyword() }),
    )
}

/**
 * FlowRow sits behind ExperimentalLayoutApi, so this opt-in is needed for the call to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Keywords(
    keywords: ImmutableList<String>,
    onKeywordDeleteClick: (text: String) -> Unit,
) {
    // Top padding always applies, so an empty list still leaves a 16dp gap under the field. The
    // bottom padding drops to 0dp when there are no chips, so an empty row adds no extra space at
    // the bottom.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = if (keywords.isEmpty()) 0.dp else 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each chip's delete lambda captures that chip's string, so the callback receives the
        // keyword text rather than its position in the list.
        keywords.forEach { text ->
            Chip(
                trailingImagePainter = painterResource(id = com.evrilin.design.R.drawable.ic_clear_mobile),
                trailingIconVisible = true,
                trailingIconTint = EvriLinTheme.colorPalettes.neutral500,
                background = EvriLinTheme.colorPalettes.neutral,
                borderStroke = BorderStroke(width = 1.dp, color = EvriLinTheme.colorPalettes.neutral200),
                onTrailingImageClick = { onKeywordDeleteClick(text) },
                text = text,
            )
        }
    }
}
