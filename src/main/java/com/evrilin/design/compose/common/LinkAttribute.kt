/*
 * Groups a link's url, tag, visible text and text style.
 */
package com.evrilin.design.compose.common

import androidx.compose.ui.text.TextStyle

data class LinkAttribute(
    val url: String,
    val tag: String,
    val text: String,
    val style: TextStyle
)
