/*
 * Shows EditStoryReplyScreen in a Compose preview with fixed sample state: an expired-story error,
 * a condition row, three keywords and an error text. Every callback is an empty lambda, so
 * interacting with the preview does nothing.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.IgStoryError
import androidx.compose.runtime.Composable

@Preview
@Composable
private fun EditStoryReplyScreenSample() {
    Box(modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral), contentAlignment = Alignment.TopStart) {
        // These values are passed by position. If the constructor's parameter order changes,
        // values of matching types would be assigned to the wrong fields without any error.
        val vs = EditStoryReplyScreenVs(
            ContentBo.Error(IgStoryError.Expired),
            ListItemVs(title = "Condition".toTextValueChars(), rightState = null),
            listOf("kw1", "kw2", "kw3"),
            true,
            EditStoryReplyScreenVs.Action("Action".toTextValueChars(), true, false),
            "Some error".toTextValueChars()
        )
        // Eleven no-op lambdas fill the screen's callback parameters by position.
        EditStoryReplyScreen(
            vs,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
