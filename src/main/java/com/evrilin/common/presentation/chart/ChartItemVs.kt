/*
 * Holds the display state for one chart row: title, subtitle, optional image, a bar value read
 * against a maximum of 100, and whether taps are reported.
 */
package com.evrilin.common.presentation.chart

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * Each instance built without an explicit id gets a fresh randomId().
 */
data class ChartItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val subtitle: TextValue,
    val image: ImageValue? = null,
    val value: Int,
    val clickable: Boolean = false
): ItemVs
