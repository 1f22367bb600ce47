/*
 * Drives modal bottom sheets for building a filter condition from a visible flag and a shared
 * SheetState. ConditionSheet animates the sheet in and out as the flag changes, and reports closes
 * through onStateChange.onCloseClick or onClose. It also rounds the top corners and fades the drag
 * handle as the sheet nears the top of the screen. ValueSheet and ActionRow use SyncEffect to
 * expand that same state once an ExpandableFilterState appears. ActionRow places its value content
 * above a DoneButton that stays visible while the sheet is part-way open.
 */
package app.filter.condition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.color.ColorState
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import app.filters.conditions.FiltersContentLambda
import conditionvalue.ActionRequest
import conditionvalue.ConditionValueContent
import conditionvalue.FilterConditionInput
import filters.ExpandableFilterState
import app.filter.ui.FilterState
import filtervalues.FilterValuesContent
import kotlin.jvm.functions.Function0
import theme.LocalAppColors

/**
 * Full top corner radius, reached only when the sheet sits at least minSheetHeight below the top
 * of the screen.
 */
val sectionSpacing = 28.dp
/**
 * Distance over which the corners and drag handle fade from flat and hidden to fully rounded and
 * opaque.
 */
val minSheetHeight = 100.dp

/**
 * Filter condition sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConditionSheet(
    state: ConditionBuilderVs,
    visible: Boolean,
    fields: FiltersContentLambda,
    filterGroups: FiltersContentLambda,
    onStateChange: ConnectedStatus,
    onClose: Function0<Unit>,
) {
    val density = LocalDensity.current
    val focusState = rememberModalBottomSheetState()

    // Keyed on visible, so a flag change relaunches the effect and cancels any show or hide
    // animation still running.
    LaunchedEffect(visible) {
        if (visible) focusState.show() else focusState.hide()
    }

    // Re-runs whenever the sheet's visibility changes. A sheet hidden after it has been shown, while
    // visible is still true, is reported through onClose, so the caller can bring its flag back in line.
    var wasShown by remember { mutableStateOf(false) }
    LaunchedEffect(focusState.isVisible) {
        if (focusState.isVisible) wasShown = true
        else if (visible && wasShown) onClose()
    }

    // Nothing to draw while the sheet is neither requested nor still animating out.
    if (!visible && !focusState.isVisible) return

    // Converted to pixels once per density, because expandFraction divides the live offset by it.
    val spacingPx = remember(density) {
        with(density) { minSheetHeight.toPx() }
    }

    // 0 when the sheet sits at the top of the screen, 1 once it is at least minSheetHeight below it.
    val expandFraction by remember {
        // At density 2, spacingPx is 200, so an offset of 50 gives 0.25 and a 7dp corner radius.
        // If requireOffset throws, the fallback of spacingPx gives 1, which means full corners and
        // an opaque handle.
        derivedStateOf {
            val offset = runCatching { focusState.requireOffset() }.getOrDefault(spacingPx)
            (offset / spacingPx).coerceIn(0f, 1f)
        }
    }

    val cornerRadius by remember {
        derivedStateOf { sectionSpacing * expandFraction }
    }

    val step = state.step

    // Swipe or scrim dismissal goes to onStateChange.onCloseClick, not onClose. The insets are
    // zeroed because the bottom safe-drawing inset is applied inside ValueSheet, ActionRow and
    // DoneButton instead.
    ModalBottomSheet(
        onDismissRequest = onStateChange::onCloseClick,
        sheetState = focusState,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        containerColor = LocalAppColors.current.sheetBackground,
        dragHandle = {
            BottomSheetDefaults.DragHandle(modifier = Modifier.graphicsLayer { alpha = expandFraction })
        },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        ConditionStepContent(step, onStateChange, fields, focusState, filterGroups)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueSheet(
    focusState: SheetState,
    state: FilterState,
    onStateChange: ConnectedStatus,
) {
    // Expands the sheet when the state becomes expandable. Leaving that state never collapses it.
    SyncEffect(state is ExpandableFilterState, focusState)

    FilterValuesContent(
        state,
        WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues(),
        onStateChange,
        null,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SyncEffect(
    visible: Boolean,
    focusState: SheetState,
) {
    // Runs only when visible changes, so the sheet expands once per switch to true and not on
    // every recomposition.
    LaunchedEffect(visible) {
        if (visible) focusState.expand()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionRow(
    focusState: SheetState,
    state: ActionRequest,
    onStateChange: ConnectedStatus,
) {
    val input = state.input
    val isEnabled = state.enabled

    // Only a FilterConditionInput can trigger the auto-expand. Any other input leaves the sheet
    // where it is.
    if (input is FilterConditionInput) {
        SyncEffect(input.filterState is ExpandableFilterState, focusState)
    }

    Column {
        var contentHeight by remember { mutableFloatStateOf(0f) }

        // The content takes the height the button leaves over, and its measured pixel height caps
        // how far the button may be lifted.
        ConditionValueContent(
            state,
            onStateChange,
            Modifier
                .weight(1f)
                .onSizeChanged { contentHeight = it.height.toFloat() },
            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues(),
        )

        DoneButton(
            modifier = Modifier.graphicsLayer {
                // Keeps the button on screen while the sheet is only partially expanded.
                val offset = runCatching { focusState.requireOffset() }.getOrDefault(0f)
                // With an offset of 300 and a content height of 200, translationY is -200. Before
                // the first measure, contentHeight is 0, so the button stays put.
                translationY = -offset.coerceIn(0f, contentHeight)
            },
            requiresInput = isEnabled,
            onDone = onStateChange::onDoneClick,
        )
    }
}

@Composable
fun DoneButton(
    modifier: Modifier,
    requiresInput: Boolean,
    onDone: Function0<Unit>,
) {
    // The background spans the bottom inset, while the padding keeps the button itself above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.sheetBackground, RectangleShape)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
    ) {
        f_2.b(Modifier, LocalAppColors.current.divider)

        h5_2.k(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            stringResource(R.string.filters_value_done),
            if (requiresInput) ColorState.Enabled else ColorState.Disabled,
            onClick = onDone,
        )
    }
}
