/*
 * Two public composables show a modal bottom sheet with a close button, an image, a title, a
 * description and one outlined action button. They differ only in their three string resources and
 * in which callback the button fires. Both delegate to a private sheet wrapper, which animates a
 * sheet state from the caller's isVisible flag, and to a shared content layout. Visibility belongs
 * to the caller: a swipe, an outside tap or the close button only calls onDismissRequest, and the
 * action button only calls its callback. The sheet goes away only after the caller sets isVisible
 * to false.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.component.menu.CloseButton
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Uses the rationale strings, and the action button forwards to onTurnOffClick.
 */
@Composable
fun OpeningDmRationaleBottomSheet(
    isVisible: Boolean,
    onTurnOffClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    OpeningDmBottomSheet(
        isVisible = isVisible,
        titleRes = R.string.easy_builder_opening_dm_rationale_bottomsheet_title,
        descriptionRes = R.string.easy_builder_opening_dm_rationale_bottomsheet_description,
        buttonTextRes = R.string.easy_builder_opening_dm_rationale_bottomsheet_button_text,
        onActionClick = onTurnOffClick,
        onDismissRequest = onDismissRequest
    )
}


/**
 * Uses the turn-on strings, and the action button forwards to onTurnOnClick.
 */
@Composable
fun TurnOnOpeningDmBottomSheet(
    isVisible: Boolean,
    onTurnOnClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    OpeningDmBottomSheet(
        isVisible = isVisible,
        titleRes = R.string.easy_builder_opening_message_turn_on_bottomsheet_title,
        descriptionRes = R.string.easy_builder_opening_message_turn_on_bottomsheet_description,
        buttonTextRes = R.string.easy_builder_opening_message_turn_on_bottomsheet_button_text,
        onActionClick = onTurnOnClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Never changes visibility on its own. Every user action is reported through a callback, and
 * isVisible alone decides whether the sheet opens or closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OpeningDmBottomSheet(
    isVisible: Boolean,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes buttonTextRes: Int,
    onActionClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // skipPartiallyExpanded = true makes show() go straight to the fully expanded state instead of
    // stopping at a half-height step.
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on isVisible, so each flip cancels any running show or hide animation and starts the
    // new one. On first composition with isVisible false, hide() runs on a state that is already
    // Hidden.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Keep the sheet composed until its hide animation has finished
    val currentBottomSheetState = bottomSheetState.currentValue
    // When isVisible turns true, the state is still Hidden, so the isVisible term is what brings
    // ModalBottomSheet into composition for show() to animate. For example, with isVisible false
    // and the state Expanded, the sheet stays composed. Once the state reaches Hidden, both terms
    // are false and the sheet is removed.
    if (isVisible || currentBottomSheetState != SheetValue.Hidden) {
        val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        // With dragHandle = null no handle is drawn, but dragging down and tapping the scrim still
        // work and lead to onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = bottomSheetState,
            shape = shape,
            containerColor = EvriLinTheme.colorPalettes.neutral,
            dragHandle = null,
        ) {
            OpeningDmBottomSheetContent(
                titleRes = titleRes,
                descriptionRes = descriptionRes,
                buttonTextRes = buttonTextRes,
                onActionClick = onActionClick,
                onDismissRequest = onDismissRequest
            )
        }
    }
}

/**
 * Internal and free of sheet state, so the preview can render it without a ModalBottomSheet.
 * Children are centred except the close button, which aligns itself to the end edge.
 */
@Composable
internal fun OpeningDmBottomSheetContent(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes buttonTextRes: Int,
    onActionClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                bottom = 16.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseButton(
            modifier = Modifier.align(Alignment.End),
            onClick = onDismissRequest
        )
        // Decorative image: contentDescription is null so accessibility services skip it, and
        // sizeIn caps it at 80 dp on each side.
        Image(
            modifier = Modifier.sizeIn(maxWidth = 80.dp, maxHeight = 80.dp),
            painter = painterResource(id = com.evrilin.design.R.drawable.img_no_keywords),
            contentDescription = null
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(titleRes),
            color = EvriLinTheme.colorPalettes.neutral500,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.h5
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(descriptionRes),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = EvriLinTheme.colorPalettes.neutral400,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.body1
        )
        Spacer(Modifier.height(16.dp))
        // Takes the full width of the padded column and calls only onActionClick, never
        // onDismissRequest.
        TextButton2(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(buttonTextRes),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            onClick = onActionClick
        )
    }
}

/**
 * Wraps the content in EvriLinTheme so the palette and typography lookups resolve in the preview,
 * with no-op callbacks.
 */
@Preview
@Composable
private fun OpeningDmBottomSheetContentPreview() {
    EvriLinTheme {
        OpeningDmBottomSheetContent(
            titleRes = R.string.easy_builder_opening_message_turn_on_bottomsheet_title,
            descriptionRes = R.string.easy_builder_opening_message_turn_on_bottomsheet_description,
            buttonTextRes = R.string.easy_builder_opening_message_turn_on_bottomsheet_button_text,
            onActionClick = { },
            onDismissRequest = { }
        )
    }
}
