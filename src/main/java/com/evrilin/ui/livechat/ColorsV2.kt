package com.evrilin.ui.livechat

import androidx.annotation.ColorInt

internal interface ColorsV2 {
    fun getNameTextColor(): Int

    @ColorInt
    fun getOpenThreadBgTintColor(): Int

    @ColorInt
    fun getOpenThreadTextColor(): Int
}
