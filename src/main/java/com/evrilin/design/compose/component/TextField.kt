/*
 * Wraps the Material text field with a row of helper or error text and an optional character
 * counter underneath. TextField lays these out in a column and passes the caller's text down.
 * TextFieldInner keeps its own TextFieldValue, reports each edit through onTextChange and rebuilds
 * that value whenever the caller's text differs from it. When onClick is given, the field becomes
 * a disabled, clickable surface with its own colors. A Back key handler and autofocus on first
 * composition are wired in through modifiers and an effect.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Any non-null errorText marks the field as in error, even a blank one, while HelperTextContainer
 * shows no message for a blank errorText. A null onTextChange is turned into a no-op lambda, so
 * TextFieldInner never checks it.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    text: String,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    helperText: String? = null,
    errorText: String? = null,
    label: String? = null,
    placeholder: String? = null,
    maxLength: Int? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    multiline: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions? = null,
    autoFocus: Boolean = true,
    colors: TextFieldColors? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    onClick: (() -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    Column(modifier.fillMaxWidth()) {

        TextFieldInner(
            shape = shape,
            text = text,
            label = label,
            placeholder = placeholder,
            isError = errorText != null,
            trailingIcon = trailingIcon,
            multiline = multiline,
            minLines = minLines,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = enabled,
            onClick = onClick,
            onBack = onBack,
            onTextChange = { onTextChange?.invoke(it) },
            autoFocus = autoFocus,
            colors = colors
        )

        Spacer(Modifier.size(4.dp))

        // maxLength only feeds the counter. Input longer than it is still passed through, and the
        // counter turns red.
        HelperTextContainer(
            modifier = Modifier.padding(contentPadding),
            helperText = helperText,
            errorText = errorText,
            count = text.length,
            maxLength = maxLength
        )


    }
}

@Composable
private fun ColumnScope.HelperTextContainer(modifier: Modifier = Modifier, helperText: String? = null, errorText: String? = null, count: Int = 0, maxLength: Int? = null) {
    // The row is aligned to the column's end, so a counter shown without any helper or error text
    // sits at the right edge. With a message present, weight(1f) on the message pushes the counter
    // right.
    Row(modifier = modifier.align(Alignment.End)) {
        // Error text wins over helper text. A blank errorText falls through to the helper branch,
        // and with neither set, only the counter can appear.
        when {
            !errorText.isNullOrBlank() -> ErrorText(modifier = Modifier.weight(1f), text = errorText)
            helperText != null -> HelperText(modifier = Modifier.weight(1f), text = helperText)
        }
        // The counter is drawn only when maxLength is non-null.
        maxLength?.let { CharsCountText(count, maxLength) }
    }
}

@Composable
private fun ErrorText(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = EvriLinTheme.typography.caption,
        color = EvriLinTheme.colorPalettes.brandedRed300
    )
}

@Composable
private fun HelperText(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = EvriLinTheme.typography.caption,
        color = EvriLinTheme.colorPalettes.neutral400
    )
}

@Composable
private fun CharsCountText(count: Int, maxLength: Int) {
    Text(
        text = "$count / $maxLength",
        modifier = Modifier.padding(end = 16.dp),
        style = EvriLinTheme.typography.caption,
        color = if (count <= maxLength) {
            EvriLinTheme.colorPalettes.neutral400
        } else {
            EvriLinTheme.colorPalettes.brandedRed300
        }
    )
}

@Composable
private fun TextFieldInner(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    text: String,
    label: String?,
    placeholder: String?,
    isError: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    multiline: Boolean,
    minLines: Int = 1,
    maxLines: Int,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions?,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onBack: (() -> Unit)?,
    onTextChange: (String) -> Unit,
    autoFocus: Boolean,
    colors: TextFieldColors? = null
) {
    // Created once per composition slot so the autofocus effect and the modifier chain share the
    // same requester.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Updated by onFocusChanged and read by TextFieldLabel to switch between the resting and the
    // floated label style.
    var isFocused by remember { mutableStateOf(false) }
    // Holds text plus selection, so the caret survives recompositions. It starts with the caret at
    // the end of the initial text.
    var state by remember { mutableStateOf(TextFieldValue(text, selection = TextRange(text.length))) }

    // Resyncs when the caller's text differs from the local state, for example after the caller
    // clears or rejects input. If the caller keeps "a" after the user typed "ab", the state
    // becomes "a" with the caret at 1. When the caller echoes the same text, nothing is reset and
    // the user's selection is kept.
    if (text != state.text) {
        state = TextFieldValue(text, selection = TextRange(text.length))
    }

    // focusRequester is applied last, after clipping and the optional clickable, so the requester
    // targets the whole decorated field.
    var clickableModifier = modifier
        .fillMaxWidth()
        .onFocusChanged { isFocused = it.isFocused }
        .fixDoubleBack(onBack)
        .graphicsLayer { this.shape = shape; clip = true }
        .run {
            // Without onClick the chain is returned unchanged through the elvis fallback.
            onClick
                ?.let {
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onClick = it
                    )
                }
                ?: this
        }
        .focusRequester(focusRequester)

    // The field is forced to disabled whenever onClick is set, so taps reach the clickable
    // modifier instead of opening the keyboard.
    androidx.compose.material.TextField(
        value = state,
        onValueChange = {
            state = it
            onTextChange(it.text)
        },
        modifier = clickableModifier,
        enabled = if (onClick != null) false else enabled,
        readOnly = false,
        textStyle = EvriLinTheme.typography.body1,
        label = label?.let {
            { TextFieldLabel(it, text, isFocused, isError) }
        },
        placeholder = placeholder?.let {
            { TextFieldLabel(it, text, isFocused, isError) }
        },
        leadingIcon = null,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
            ?: KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = !multiline,
        maxLines = maxLines,
        minLines = minLines,
        colors = colors
            ?: if(onClick != null) { // DISABLED
                TextFieldDefaults.textFieldColors(
                    backgroundColor = EvriLinTheme.colorPalettes.neutral100, // color
                    disabledTextColor = EvriLinTheme.colorPalettes.neutral500, // Text color
                    disabledTrailingIconColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f), // icons
                    disabledLabelColor = EvriLinTheme.colors.onSurface.copy(ContentAlpha.medium), // Label Color
                    disabledPlaceholderColor = EvriLinTheme.colors.onSurface.copy(ContentAlpha.medium) // Placeholder Color
                )
            } else { // DEFAULT
                TextFieldDefaults.textFieldColors(
                    textColor = EvriLinTheme.colorPalettes.neutral500,
                    backgroundColor = EvriLinTheme.colorPalettes.neutral100, // color
                    cursorColor = EvriLinTheme.colorPalettes.brandedBlue300,
                    errorIndicatorColor = EvriLinTheme.colorPalettes.brandedRed300,
                    errorCursorColor = EvriLinTheme.colorPalettes.brandedRed300,
                    errorLabelColor = EvriLinTheme.colorPalettes.brandedRed300,
                )
            },
    )

    // Keyed on Unit, so focus is requested once when the field enters composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        if (autoFocus) focusRequester.requestFocus()
        onDispose { }
    }

}

/**
 * An unfocused, empty field shows the label at body1 size in grey, as a resting hint. Focus or any
 * text switches it to caption size in blue. An error turns it red without changing its size.
 */
@Composable
private fun TextFieldLabel(label: String, text: String, isFocused: Boolean, isError: Boolean) {
    Text(
        text = label,
        style = when {
            !isFocused && text.isEmpty() -> EvriLinTheme.typography.body1
            else -> EvriLinTheme.typography.caption
        },
        color = when {
            isError -> EvriLinTheme.colorPalettes.brandedRed300
            !isFocused && text.isEmpty() -> EvriLinTheme.colorPalettes.neutral400
            else -> EvriLinTheme.colorPalettes.brandedBlue400
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Consumes the Back key event when an onBack handler is given
private fun Modifier.fixDoubleBack(onBack: (() -> Unit)? = null): Modifier = onKeyEvent { event ->
    if (event.key == Key.Back) {
        // Both KeyDown and KeyUp for Back are consumed, but onBack runs only on KeyUp, so one
        // press calls it once.
        onBack?.let {
            if (event.type == KeyEventType.KeyUp) it()
            return@onKeyEvent true
        }
    }
    // Other keys, and Back when onBack is null, return false and keep propagating.
    false
}


/**
 * Chooses which trailing icon to show. A non-null suffix only acts as a switch to show suffixIcon
 * (or nothing if that is null), and the suffix string itself is never shown. Without a suffix,
 * icon appears only once text is non-blank.
 */
@Composable
fun TrailingIcon (
    text: String,
    suffix: String? = null,
    suffixIcon: @Composable (() -> Unit)? = null,
    icon: @Composable () -> Unit) {
    if (suffix != null) {
        if (suffixIcon != null) suffixIcon()
    } else if (text.isNotBlank()) {
        icon()
    }
}

@Preview(showBackground = true)
@Composable
fun TextFieldPreview() {
    EvriLinTheme {
    }
}
