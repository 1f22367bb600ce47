/*
 * Renders the editing body of one filter condition: a tappable header showing the field caption
 * and current operator, which opens an operator menu, then a divider and a value input chosen by
 * the kind of value the condition holds. FilterConditionBody reads everything from the state
 * object and sends operator picks and date or time edits to the controller, so the displayed
 * values change only when that state changes. The only local state is whether the operator menu is
 * open.
 */
package app.filter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.value.resourceImageValue
import com.evrilin.ui.filter.domain.model.FilterConditionOperatorBo
import dropdown.SelectionDropdown
import icon.ImageValueIcon
import theme.LocalAppColors
import app.util.TrackedArrayList

@Composable
fun OperatorDropdown(
    label: String,
    operators: TrackedArrayList<FilterConditionOperatorBo>,
    selectedOperator: ConfirmChannelReplaceAction,
    onSelected: (FilterConditionOperatorBo) -> Unit,
) {
    // Remember keeps the open flag across recompositions. Tapping the row sets it, and clearing it
    // is left to the dropdown's onExpandedChange callback.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { expanded = true }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight with fill = false lets a long caption shrink and ellipsize, leaving room for
            // the operator and chevron. A short caption does not stretch, so the operator text
            // sits right after it rather than at the far end.
            Text(
                text = label,
                modifier = Modifier.weight(1f, fill = false),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // The leading space is the only gap between caption and operator, since the Row sets
            // no spacing arrangement.
            Text(
                text = " " + stringResource(selectedOperator.titleRes),
                color = LocalAppColors.current.textSecondary,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            ImageValueIcon(
                modifier = Modifier.size(24.dp),
                image = resourceImageValue(R.drawable.ic_chevron_down_small),
                tint = LocalAppColors.current.iconSecondary,
            )
        }
        // The menu reports the picked position; it is mapped back to the operator here
        SelectionDropdown(
            expanded = expanded,
            onItemSelected = { index: Int -> onSelected(operators[index]) },
            items = { operators },
            onExpandedChange = { expanded = it },
        )
    }
}

@Composable
internal fun FilterConditionBody(
    control: ValueSelectionState,
    viewModel: FilterController,
    modifier: Modifier,
    columnScope: ColumnScope,
) {
    Column(modifier = modifier) {
        // The method reference passes the chosen operator straight to the controller. The shown
        // operator updates only once control.selectedOperator changes.
        OperatorDropdown(
            label = control.fieldCaption,
            operators = control.operators,
            selectedOperator = control.selectedOperator,
            onSelected = viewModel::onOperatorSelect
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = LocalAppColors.current.divider
        )

        // Binding the input to a local val lets each branch smart-cast it. NoFilter is matched by
        // equality rather than by type and renders nothing below the divider.
        when (val valueInput = control.input) {
            is TextValue -> {
                // The caller's columnScope is passed through unchanged, and the top padding
                // separates the field from the divider.
                ValueTextField(
                    Modifier.padding(top = 8.dp),
                    valueInput,
                    viewModel,
                    columnScope
                )
            }

            is DateValue -> {
                // The controller is accepted here as a DateValueListener, so FilterController must
                // implement that interface. Only its date and time callbacks are reached from this
                // branch.
                DateTimeValueInputs(
                    value = valueInput,
                    viewModel = viewModel
                )
            }

            NoFilter -> { }
        }
    }
}
