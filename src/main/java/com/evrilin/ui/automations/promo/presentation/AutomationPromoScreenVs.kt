/*
 * Immutable view state for an automation promo screen: a top title, an optional media card,
 * optional title and description, a how-it-works block, optional business value text and one
 * button.
 */
package com.evrilin.ui.automations.promo.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextValue

data class AutomationPromoScreenVs(
    val topTitle: TextValue,
    val card: Card?,
    val title: TextValue?,
    val description: TextValue?,
    val howItWorksBlock: HowItWorksBlock,
    val businessValueText: TextValue? = null,
    val button: TextButtonVs
) {
    data class HowItWorksBlock(
        val items: List<NumericalItem>,
        val afterwords: TextValue? = null
    )

    /**
     * Card variants differ by media source: a remote image URL with a ColorValue background, a
     * local drawable with color resource background, or a bare video URL.
     */
    sealed class Card {
        data class Image(val url: String, val background: ColorValue) : Card()
        data class LocalImage(@DrawableRes val image: Int, @ColorRes val background: Int) : Card()
        data class Video(val url: String) : Card()
    }
}
