/*
 * Shows EditNorvaTorTriggerScreen in the Compose preview with fixed sample state and empty
 * callbacks, so the layout can be checked without real data or handlers.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs.EditNorvaTorTriggerScreenVs

@Composable
@Preview
internal fun EditNorvaTorTriggerScreenPreview() {

    // Paints the theme's neutral color behind the screen and pins the screen to the top-start
    // corner.
    Box(
        modifier = Modifier.background(color = EvriLinTheme.colorPalettes.neutral),
        contentAlignment = Alignment.TopStart,
    ) {
        // The sample state fills both the included and the excluded keyword lists and sets the
        // call-to-action enabled, with no progress showing. This way the preview shows content in
        // each area.
        val vs = EditNorvaTorTriggerScreenVs(
            title = R.string.instagram_comments_trigger_title_all_publications.toTextValueResource(),
            description = R.string.instagram_comments_trigger_description_all_publications.toTextValueResource(),
            includedKeywords = listOf("incl1", "incl2"),
            excludedKeywords = listOf("excl1"),
            ctaText = "Save".toTextValueChars(),
            ctaProgress = false,
            ctaEnabled = true,
        )
        // Every callback is an empty lambda, so taps in an interactive preview do nothing.
        EditNorvaTorTriggerScreen(
            uiState = vs,
            onBackClick = { },
            onCreateTriggerClick = { },
            onPostSelection = { },
            onAddKeywordClick = { },
            onExcludedKeywordClick = { },
            onAddExcludedKeywordClick = { },
            onDeleteKeywordClick = { },
        )
    }
}
