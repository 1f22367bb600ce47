/*
 * Renders both variants of the opening-DM bottom sheet content in one Compose preview, stacked in
 * a column so they can be compared.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R

@Preview
@Composable
private fun OpeningDmBottomSheetPreview() {
    // The 16dp padding and 16dp spacing keep the two sheets visually apart, and Alignment.Start
    // keeps them left-aligned.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The rationale variant. Both trailing lambdas are empty, so tapping the button or closing
        // the sheet does nothing in the preview.
        OpeningDmBottomSheetContent(
            R.string.easy_builder_opening_dm_rationale_bottomsheet_title,
            R.string.easy_builder_opening_dm_rationale_bottomsheet_description,
            R.string.easy_builder_opening_dm_rationale_bottomsheet_button_text,
            {},
            {},
        )

        // The turn-on variant takes the same argument order with its own title, description and
        // button strings.
        OpeningDmBottomSheetContent(
            R.string.easy_builder_opening_message_turn_on_bottomsheet_title,
            R.string.easy_builder_opening_message_turn_on_bottomsheet_description,
            R.string.easy_builder_opening_message_turn_on_bottomsheet_button_text,
            {},
            {},
        )
    }
}
