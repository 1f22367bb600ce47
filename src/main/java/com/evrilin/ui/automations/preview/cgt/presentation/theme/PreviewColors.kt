/*
 * Contract for preview palettes; it requires only the phone frame border color.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.theme

import androidx.compose.ui.graphics.Color

interface PreviewColors {

    val phoneFrameBorder: Color
}
