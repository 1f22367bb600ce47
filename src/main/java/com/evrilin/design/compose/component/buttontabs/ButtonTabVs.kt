/*
 * Holds a button tab's title and whether it is dimmed, which is off by default.
 */
package com.evrilin.design.compose.component.buttontabs

data class ButtonTabVs(
    val title: String,
    val isDimmed: Boolean = false
)
