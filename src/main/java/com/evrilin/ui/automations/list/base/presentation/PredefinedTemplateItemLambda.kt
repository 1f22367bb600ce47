/*
 * Draws one predefined template as a card in a lazy list. Its title and description are resolved
 * to strings through the captured context, and tapping the card reports the template's payload.
 * The LazyItemScope received on invocation is not otherwise used.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.android.ex.hexToColor
import com.evrilin.design.compose.component.TemplateCard
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.automations.templates.presentation.TemplateObraVio
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload

@Suppress("FunctionName")
internal class PredefinedTemplateItemLambda(
    private val state: TemplateObraVio,
    private val context: Context,
    private val onPredefinedTemplateClicked: (TemplatesPayload) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val title = getString(value = state.title, context = context)
        val description = getString(value = state.description, context = context)
        // A null background hex falls back to Color.Unspecified instead of a default colour. Only
        // state.payload, not the whole template, reaches the click handler.
        TemplateCard(
            title = title,
            description = description,
            icon = state.icon,
            image = state.image,
            imageBackgroundColor = state.imageBackgroundHex?.hexToColor() ?: Color.Unspecified,
            onClick = { onPredefinedTemplateClicked(state.payload) }
        )
    }

}
