/*
 * Renders a keyword editor made of an optional subtitle, a text field that submits trimmed
 * entries, and a wrapping row of removable chips. KeywordEditor keeps no list of its own. It shows
 * the keywords passed in and reports additions and removals through callbacks, so the caller must
 * update keywords before any change appears. The typed text lives only inside KeywordTextField and
 * is cleared after each accepted submission. The plus button and the keyboard Done action share
 * the same trim-and-skip-empty logic.
 */
package com.evrilin.ui.automations.base.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.evrilin.design.R
import com.evrilin.design.compose.component.Chip
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TrailingIcon
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * error reaches the field twice, as its error text and as the suffix of the trailing icon.
 * isEnabled gates both typing and chip removal. No duplicate check is made, so an entry already in
 * keywords is still passed to onKeywordAdd.
 */
@Composable
fun KeywordEditor(
    modifier: Modifier = Modifier,
    error: String?,
    subtitle: String?,
    label: String,
    helper: String,
    keywords: List<String>,
    isEnabled: Boolean = true,
    singleLine: Boolean = true,
    onKeywordAdd: (String) -> Unit,
    onKeywordDelete: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null subtitle nothing is drawn, and the field sits directly at the top of the
        // column with no extra top padding.
        if (subtitle != null) {
            Text(
                modifier = Modifier
                    .padding(
                        start = 32.dp,
                        top = 16.dp,
                        end = 32.dp,
                    ),
                text = subtitle,
                style = EvriLinTheme.typography.subtitle2,
                color = EvriLinTheme.colorPalettes.neutral400,
            )
        }
        KeywordTextField(
            onAddClick = { onKeywordAdd(it) },
            isEnabled = isEnabled,
            error = error,
            label = label,
            helper = helper,
            singleLine = singleLine,
        )
        Keywords(
            keywords = keywords,
            isEnabled = isEnabled,
            onRemoveClick = { onKeywordDelete(it) },
        )
    }
}

@Composable
private fun KeywordTextField(
    error: String?,
    label: String,
    helper: String,
    isEnabled: Boolean = true,
    singleLine: Boolean = true,
    onAddClick: (String) -> Unit
) {
    // Kept with remember rather than rememberSaveable, so a half-typed keyword survives
    // recomposition but not recreation of the activity.
    var text by remember { mutableStateOf("") }

    // The plus button trims the text before submitting, so "  cat " is sent as "cat" and the field
    // is cleared. Input made only of spaces returns early, so nothing is sent and the spaces stay
    // in the field. The Done action below follows the same path.
    TextField(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        value = text,
        isEnabled = isEnabled,
        hint = helper,
        error = error,
        label = label,
        trailingIcon = {
            TrailingIcon(
                text = text,
                suffix = error,
                suffixIcon = { ErrorIcon() },
                icon = { PlusButton { onAddClick(text.trim().takeIf { it.isNotEmpty() } ?: return@PlusButton).also { text = "" } } }
            )
        },
        onChange = { text = it },
        readOnly = false,
        maxLines = 1,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onAddClick(text.trim().takeIf { it.isNotEmpty() } ?: return@KeyboardActions).also { text = "" } }
        ),
        singleLine = singleLine
    )
}

@Composable
private fun PlusButton(onClick: () -> Unit) {
    // The icon has a null content description, so accessibility services get no label for this
    // button from here.
    IconButton(
        onClick = { onClick() },
        content = { Icon(ImageVector.vectorResource(R.drawable.ic_plus), null) })
}

@Composable
private fun ErrorIcon() {
    // Color.Unspecified leaves the drawable's own colours untinted, so the exclamation mark keeps
    // the colours drawn into the resource.
    Icon(
        painter = painterResource(R.drawable.ic_exclamation_red),
        tint = Color.Unspecified,
        contentDescription = null,
        modifier = Modifier.size(20.dp, 20.dp),
    )
}


@Composable
private fun Keywords(keywords: List<String>, isEnabled: Boolean = true, onRemoveClick: (String) -> Unit) {
    // An empty list emits nothing, so the 12 dp vertical padding of the row disappears as well.
    if (keywords.isEmpty()) return else {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // The clear icon stays visible on every chip even when the editor is disabled.
            // Clicking it then does nothing, because isEnabled is checked inside the click
            // handler.
            keywords.forEach { text ->
                Chip(
                    text = text, trailingImagePainter = painterResource(R.drawable.ic_clear_mobile), trailingIconVisible = true,
                    onTrailingImageClick = { if (isEnabled) onRemoveClick(text) }
                )
            }
        }
    }
}
