package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The design text field under the parameter names the screens call it by (the value/onValueChange form): the
 * change callback as onValueChange or onChange; the hint as placeholder or hint; the error text as errorText,
 * error or errorMessage (isError alone marks the field without a message); the helper text as helperText or
 * supportingText; the length limit as maxLength or maxChars; singleLine = one line; readOnly or !isEnabled = not
 * editable. Hands on to [TextField]; it does not take focus by itself unless autoFocus is set.
 */
@Composable
fun TextField(
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: ((String) -> Unit)? = null,
    onChange: ((String) -> Unit)? = null,
    label: String? = null,
    placeholder: String? = null,
    hint: String? = null,
    helperText: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    error: String? = null,
    errorMessage: String? = null,
    isError: Boolean = false,
    maxLength: Int? = null,
    maxChars: Int? = null,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    isEnabled: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors? = null,
    autoFocus: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    TextField(
        modifier = modifier,
        text = value,
        helperText = helperText ?: supportingText,
        errorText = errorText ?: error ?: errorMessage ?: "".takeIf { isError },
        label = label,
        placeholder = placeholder ?: hint,
        maxLength = maxLength ?: maxChars,
        trailingIcon = trailingIcon,
        multiline = !singleLine,
        minLines = minLines,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        autoFocus = autoFocus,
        colors = colors,
        enabled = isEnabled && !readOnly,
        onTextChange = onValueChange ?: onChange,
        contentPadding = contentPadding,
    )
}

/**
 * The design text field in the text/hint form: hint is the placeholder, error the error text, keyboard the
 * keyboard options; clearable adds a clear button while there is text (it calls onTextChange with "").
 */
@Composable
fun TextField(
    text: String,
    hint: String?,
    modifier: Modifier = Modifier,
    error: String? = null,
    singleLine: Boolean = false,
    clearable: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboard: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors? = null,
    autoFocus: Boolean = false,
    onTextChange: ((String) -> Unit)? = null,
) {
    TextField(
        modifier = modifier,
        text = text,
        errorText = error,
        placeholder = hint,
        trailingIcon = trailingIcon ?: if (clearable && text.isNotEmpty()) {
            { IconButton(onClick = { onTextChange?.invoke("") }) { Icon(Icons.Filled.Close, contentDescription = null) } }
        } else null,
        multiline = !singleLine,
        minLines = minLines,
        maxLines = maxLines,
        keyboardOptions = keyboard,
        autoFocus = autoFocus,
        colors = colors,
        onTextChange = onTextChange,
    )
}
