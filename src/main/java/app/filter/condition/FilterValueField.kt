/*
 * Draws a controlled single-line text field for a filter value. Its keyboard type, leading icon
 * and placeholder follow the ConnectStateWithError it is given. FilterValueField owns the field
 * and its Done IME action. FilterValueInput is used as the decoration box, which lays out the
 * optional icon, the hint and the inner text field in one row.
 */
package app.filter.condition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import com.evrilin.design.value.imageValueOf
import icons.AppIcon
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * Filter value input field.
 */
@Composable
fun FilterValueField(
    value: String,
    onValueChange: (String) -> Unit,
    fieldState: ConnectStateWithError,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Controlled field: the text shown is always the caller's value, so edits appear only once
        // onValueChange feeds them back.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = h5_2.r(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp))
                .background(LocalAppColors.current.inputBackground, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            textStyle = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textPrimary),
            keyboardOptions = KeyboardOptions(
                keyboardType = when (fieldState) {
                    // Only Number brings up a numeric keyboard. Search and Text fall through to
                    // the text keyboard.
                    ConnectStateWithError.Number -> KeyboardType.Number
                    else -> KeyboardType.Text
                },
                imeAction = ImeAction.Done,
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                FilterValueInput(value, fieldState, innerTextField)
            },
        )
    }
}

@Composable
fun FilterValueInput(
    value: String,
    placeholder: ConnectStateWithError,
    onValueChange: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The search icon and its 8dp gap appear only for Search, which narrows the weighted text
        // area.
        if (placeholder == ConnectStateWithError.Search) {
            AppIcon(
                Modifier.size(20.dp),
                imageValueOf(R.drawable.ic_search),
                LocalAppColors.current.iconSecondary,
            )
            Spacer(Modifier.width(8.dp))
        }
        Box(Modifier.weight(1f)) {
            // The hint disappears as soon as the value holds any character, even a space.
            if (value.isEmpty()) {
                // This when has no else branch, so its three cases cover every
                // ConnectStateWithError value, and each has its own hint.
                val hint = stringResource(
                    when (placeholder) {
                        ConnectStateWithError.Search -> R.string.filters_value_search_placeholder
                        ConnectStateWithError.Text -> R.string.filters_value_text_placeholder
                        ConnectStateWithError.Number -> R.string.filters_value_number_placeholder
                    }
                )
                Text(
                    text = hint,
                    color = LocalAppColors.current.textTertiary,
                    style = LocalAppTypography.current.body,
                )
            }
            // This parameter receives the inner text field from decorationBox. It is drawn after
            // the hint in the same Box, so typed text sits over the hint's position.
            onValueChange()
        }
    }
}
