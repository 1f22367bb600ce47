package com.evrilin.design.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import com.evrilin.design.value.TextValue

/**
 * [TextButtonVs] made with its label named `text`, as most callers name it (the label is its `value`).
 * The label comes first so this never overlaps the constructor.
 */
fun TextButtonVs(
    text: TextValue,
    payload: Any? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    variant: Variant = VariantDefaults.Primary.blue,
    size: Size = Size.LARGE,
    shape: Shape = Shape.RECTANGULAR,
    contentPadding: PaddingValues? = null,
    textColor: Color? = null,
): TextButtonVs = TextButtonVs(payload, text, loading, enabled, variant, size, shape, contentPadding, textColor)
