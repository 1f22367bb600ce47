/*
 * Holds the state for one text-block button row: an id for the ItemVs2 list, the icon, title,
 * subtitle, and a payload.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.ImageValue

data class TextBlockButtonVs(
    override val id: String,
    val payload: Payload,
    val icon: ImageValue.Resource,
    val title: TextValue2,
    val subtitle: TextValue2,
) : ItemVs2 {
    /**
     * Pairs an index with an oid; TextBlockButton never reads it.
     */
    data class Payload(
        val index: Int,
        val oid: String
    )
}
