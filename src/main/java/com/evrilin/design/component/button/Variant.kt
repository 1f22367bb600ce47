package com.evrilin.design.component.button

import com.evrilin.design.value.ColorStateValue

/**
 * The colors of a view-paradigm button: background and text by state, and the loader color.
 * The ready-made ones are in [VariantDefaults].
 */
data class Variant(
    val bgColor: ColorStateValue,
    val textColor: ColorStateValue,
    val progressColor: ColorStateValue,
)
