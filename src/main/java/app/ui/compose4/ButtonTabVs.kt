/*
 * Display state for one button tab: a title, an optional drawable icon and a dimmed flag.
 */
package app.ui.compose4

import androidx.annotation.DrawableRes

data class ButtonTabVs(
    val title: String,
    @DrawableRes val icon: Int? = null,
    val isDimmed: Boolean = false,
)
