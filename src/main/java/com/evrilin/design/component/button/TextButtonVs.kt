/*
 * Holds what a text button shows: its text, loading and enabled flags, and a style that defaults
 * to a large, rectangular, primary blue button.
 */
package com.evrilin.design.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import com.evrilin.design.base.ViewState
import com.evrilin.design.value.TextValue

data class TextButtonVs(
    override val payload: Any? = null,

    val value: TextValue,
    val loading: Boolean = false,
    val enabled: Boolean = true,
    val variant: Variant = VariantDefaults.Primary.blue,
    val size: Size = Size.LARGE,
    val shape: Shape = Shape.RECTANGULAR,
    val contentPadding: PaddingValues? = null,
    val textColor: Color? = null,
) : ViewState
