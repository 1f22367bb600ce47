/*
 * Compose UI for the filters screen. FiltersContent puts the toolbar on top, FilterActions at the
 * bottom and AddFilterSection in the body. The body shows each condition as a chip that can be
 * reopened or removed, followed by an add button, and the bottom bar offers clear-all and apply.
 * All input goes to FiltersActions callbacks and all displayed state comes from FiltersVs.
 * toDisplayText turns a condition value into the string used in chip text.
 */
package app.filters.conditions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.connection.ComposeSupport
import app.datetime.dateFormat
import app.datetime.dateTimeFormat
import app.profile.ui.ComposeContentLambda
import app.ui.attachments.ComposeUtils
import app.ui.buttons.ButtonState
import app.ui.buttons.ButtonStyle
import app.ui.buttons.ButtonTextProvider
import button.ButtonSize
import app.ui.screens.IconWithClick
import app.ui.screens.ThemedSurface
import app.ui.styles.TextStyleSpec
import app.ui.theme2.LocalAppColors
import com.bumptech.glide.A
import com.bumptech.glide.b
import com.bumptech.glide.z
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.k
import com.evrilin.R
import app.filter2.ChatEvent
import app.filter2.DateValue
import com.evrilin.ui.filter.presentation.Int32Value
import com.evrilin.ui.filter.presentation.StringValue
import com.evrilin.ui.filter.presentation.TimeValue
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Held at top level so the same lambda instance is reused across recompositions; the integer is
 * the group key Compose uses to identify it.
 */
val defaultIconLambda: ComposableLambda =
    composableLambdaInstance(-117423831, false, ComposeContentLambda(20))

/**
 * Used as the content of the add button in AddFilterSection.
 */
val addButtonIcon: ComposableLambda =
    composableLambdaInstance(-2063648346, false, ComposeLambda(25))

/**
 * A chip showing one condition: tapping the chip calls onClick, tapping its clear icon calls
 * onClear.
 */
@Composable
fun ClearIconButton(
    item: ConditionItem,
    onClick: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolves the condition's Text to a displayable string during composition.
    val text = ComposeUtils.resolveText(item.conditionText)
    val colors = LocalAppColors.current
    IconWithClick(
        painter = ComposeSupport.loadVectorPainter(R.drawable.ic_clear_mobile, 0),
        showIcon = true,
        onIconClick = onClear,
        containerColor = colors.chipBackground,
        text = text,
        contentColor = colors.chipContent,
        border = BorderStroke(1.dp, colors.outline),
        singleLine = true,
        maxLines = 2,
        onClick = onClick,
    )
}

/**
 * The bottom bar with clear-all and apply side by side; enabled affects only the clear-all button.
 */
@Composable
fun FilterActions(
    enabled: Boolean,
    onClearAll: () -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background),
    ) {
        // Divider above the buttons
        b(color = colors.outline)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f on both buttons splits the row's width evenly between them.
            k(
                Modifier.weight(1f),
                stringResource(R.string.filters_clear_all),
                if (enabled) ButtonState.Enabled else ButtonState.Disabled,
                ButtonStyle(TextStyleSpec(ButtonTextProvider(0, currentComposer), 13), 3),
                ButtonSize.LARGE,
                onClick = onClearAll,
            )
            // Fixed 12dp gap between the two equal-width buttons.
            Spacer(
                modifier = Modifier.width(12.dp)
            )
            // Apply is always Enabled, regardless of enabled, so an empty condition list can still
            // be applied.
            k(
                Modifier.weight(1f),
                stringResource(R.string.filters_apply),
                ButtonState.Enabled,
                ButtonStyle(currentComposer, TextStyleSpec(ButtonTextProvider(0, currentComposer), 13)),
                ButtonSize.LARGE,
                onClick = onApply,
            )
        }
    }
}

/**
 * Opt-in is needed because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddFilterSection(
    vs: FiltersVs,
    actions: FiltersActions,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .A(z(), true)
            .padding(16.dp),
    ) {
        // With no conditions, the chip row and its spacer are skipped and the add button sits
        // alone at the top.
        if (vs.conditions.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // FlowRow wraps the chips onto new lines with 8dp gaps both ways.
                vs.conditions.forEach {
                    ClearIconButton(
                        item = it,
                        onClick = { actions.onConditionChanged(it.conditionId) },
                        onClear = { actions.onConditionRemoveClick(it.id) },
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(16.dp),
            )
        }
        j(
            style = ButtonStyle(TextStyleSpec(ButtonTextProvider(0, currentComposer), 13), 3),
            size = ButtonSize.MEDIUM,
            contentPadding = PaddingValues(8.dp),
            onClick = { actions.onAddFilterClick() },
            content = addButtonIcon,
        )
    }
}

/**
 * Root screen content; the whole UI is driven by the given view state and action callbacks.
 */
@Composable
fun FiltersContent(
    vs: FiltersVs,
    actions: FiltersActions,
) {
    ThemedSurface(
        modifier = Modifier.background(LocalAppColors.current.background),
        topBar = { FiltersToolbar(actions) },
        bottomBar = {
            FilterActions(
                enabled = vs.hasConditions,
                onClearAll = actions::onClearAllClick,
                onApply = actions::onApplyClick,
            )
        },
    ) {
        AddFilterSection(
            vs = vs,
            actions = actions,
        )
    }
}

/**
 * A precomputed displayText wins; otherwise the value is formatted by its type.
 */
fun ChatEvent.toDisplayText(): String? {
    // This when has no else, so these four branches must cover every ChatEvent subtype; a new
    // subtype needs a branch here.
    return displayText ?: when (this) {
        is Int32Value -> value.toString()
        is StringValue -> value
        is DateValue -> dateFormat.format(value)
        is TimeValue -> dateTimeFormat.format(value.toLocalDateTime(TimeZone.currentSystemDefault()))
    }
}
