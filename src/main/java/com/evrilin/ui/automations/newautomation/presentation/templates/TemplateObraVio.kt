/*
 * Holds the display data for one automation template card: title and description, an optional
 * themed image, its channels and trigger types, and badges drawn from a fixed set of labels and
 * colours.
 */
package com.evrilin.ui.automations.newautomation.presentation.templates

import androidx.annotation.StringRes
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.themedimage.ThemedRemoteImageVs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerTypeVs
import com.evrilin.design.compose.component.lozenge.black
import com.evrilin.design.compose.component.lozenge.green
import com.evrilin.design.compose.component.lozenge.orange
import com.evrilin.design.compose.component.lozenge.purple

/**
 * The id is what Templates sends back through TemplateCallbacks.onTemplateClick, and image may be
 * null.
 */
data class TemplateObraVio(
    val id: Long,
    val title: String,
    val description: String,
    val image: ThemedRemoteImageVs?,
    val channels: ImmutableList<ChannelId>,
    val triggers: ImmutableList<TriggerTypeVs>,
    val lozenges: ImmutableList<Lozenge>
) {

    /**
     * Each badge pairs a string resource for its label with a lozenge colour set.
     */
    enum class Lozenge(
        @StringRes val titleResId: Int,
        val colors: LozengeColors
    ) {
        Popular(R.string.automation_templates_label_popular, LozengeColors.orange),
        New(R.string.automation_templates_label_new, LozengeColors.purple),
        AI(R.string.automation_templates_label_ai, LozengeColors.black),
        Beta(R.string.automation_templates_label_beta, LozengeColors.green)
    }
}
