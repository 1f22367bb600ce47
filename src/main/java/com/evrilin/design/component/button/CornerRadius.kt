package com.evrilin.design.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The corner radius of a text button, as ButtonView draws it: a rectangular button rounds its
 * corners by 8 when large and 6 otherwise, a rounded one by half its minimum height (a pill).
 */
fun getCornerRadius(vs: TextButtonVs): Dp = when (vs.shape) {
    Shape.RECTANGULAR -> if (vs.size == Size.LARGE) 8.dp else 6.dp
    Shape.ROUNDED -> (vs.size.minHeight / 2f).dp
}
