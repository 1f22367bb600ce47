/*
 * Draws the date and optional time inputs of a filter value as rounded, tappable rows that show
 * either the current label or a placeholder, and opens the matching picker dialog on tap.
 * DateTimeValueInputs keeps only two local flags recording which dialog is visible. The picked
 * date or time goes to the listener, and the rows change text only when the caller supplies an
 * updated DateValue. ValuePlaceholderRow is the shared row used for both fields.
 */
package app.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.value.resourceImageValue
import icon.ImageValueIcon
import pickers.DatePickerDialog
import pickers.TimePickerDialog
import theme.LocalAppColors

@Composable
fun ValuePlaceholderRow(
    text: String?,
    iconRes: Int,
    placeholderRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // A null text means no value has been chosen yet. The row then shows the placeholder string
    // and uses the secondary icon color and tertiary text color instead of the primary one.
    val hasValue = text != null
    // Clipping before background and clickable rounds both the fill and the click ripple to the 12
    // dp corners. Padding comes last, so the padded area is also clickable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surfaceSecondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageValueIcon(
            modifier = Modifier.size(20.dp),
            image = resourceImageValue(iconRes),
            tint = if (hasValue) LocalAppColors.current.textPrimary else LocalAppColors.current.iconSecondary,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text ?: stringResource(placeholderRes),
            color = if (hasValue) LocalAppColors.current.textPrimary else LocalAppColors.current.textTertiary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
fun DateTimeValueInputs(
    value: DateValue,
    viewModel: DateValueListener,
    modifier: Modifier = Modifier,
) {
    var showDatePicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }
    // Each visible row gets weight 1, so the date row fills the width alone or splits it evenly
    // with the time row when needsTimePicker is true.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ValuePlaceholderRow(
            text = value.dateLabel,
            iconRes = R.drawable.ic_calendar,
            placeholderRes = R.string.filters_value_date_placeholder,
            onClick = { showDatePicker = true },
            modifier = Modifier.weight(1f),
        )
        if (value.needsTimePicker) {
            ValuePlaceholderRow(
                text = value.timeLabel,
                iconRes = R.drawable.ic_time,
                placeholderRes = R.string.filters_value_time_placeholder,
                onClick = { showTimePicker = true },
                modifier = Modifier.weight(1f),
            )
        }
    }

    // The dialogs sit outside the Row so they take no layout space. Each closes itself by clearing
    // its flag, whether a value is picked or the dialog is dismissed.
    if (showDatePicker) {
        // The listener is notified before the flag is cleared. The dialog opens at value.date.
        DatePickerDialog(
            onDateSelected = {
                viewModel.onDateSelect(it)
                showDatePicker = false
            },
            onDismiss = { showDatePicker = false },
            selectedDate = value.date
        )
    }
    if (showTimePicker) {
        // A missing hour or minute opens the picker at 0. For example, an unset time starts at
        // hour 0, minute 0, while the row still shows the placeholder.
        TimePickerDialog(
            onTimeSelected = { hour, minute ->
                viewModel.onTimeSelect(hour, minute)
                showTimePicker = false
            },
            onDismiss = { showTimePicker = false },
            hour = value.hour ?: 0,
            minute = value.minute ?: 0
        )
    }
}
