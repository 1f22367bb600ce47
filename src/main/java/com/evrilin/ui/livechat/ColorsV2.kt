/*
 * The color ints used for the name text and for the open-thread control's background tint and
 * text.
 */
package com.evrilin.ui.livechat

import androidx.annotation.ColorInt

interface ColorsV2 {
    @get:ColorInt
    val nameTextColor: Int

    @get:ColorInt
    val openThreadBgTintColor: Int

    @get:ColorInt
    val openThreadTextColor: Int
}
