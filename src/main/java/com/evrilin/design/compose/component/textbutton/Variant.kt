/*
 * Defines a text button's look. Four composable functions return a State<Color> for a given
 * TextButtonState. The progress color and the horizontal padding offset are plain properties, so
 * they stay the same whatever state the button is in.
 */
package com.evrilin.design.compose.component.textbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface Variant {
    @Composable
    fun bgColor(state: TextButtonState): State<Color>

    @Composable
    fun cornerColor(state: TextButtonState): State<Color>

    @Composable
    fun textColor(state: TextButtonState): State<Color>

    @Composable
    fun rippleColor(state: TextButtonState): State<Color>

    val progressColor: Color
    val horizontalPaddingOffset: Dp
}
