/*
 * Data class with a home overview item's channel icon resources and flow count text. Its ItemVs2
 * id defaults to randomId() when no id is passed.
 */
package com.evrilin.ui.home.presentation.item.overview

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.ImageValue

data class HomeOverviewItemVs(
    override val id: String = randomId(),
    val channelIcons: ImmutableList<ImageValue.Resource>,
    val flowCountText: TextValue2.Chars,
) : ItemVs2
