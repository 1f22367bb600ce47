/*
 * Describes a colored line drawn under an item: a color resource, plus a thickness and side insets
 * in dp that LineItemDecoration converts to pixels.
 */
package com.evrilin.widget.adapter.decoration.line

import androidx.annotation.ColorRes
import com.evrilin.R
import com.evrilin.widget.adapter.decoration.Decoration
import kotlinx.android.parcel.Parcelize

@Parcelize data class LineDecoration(
    @ColorRes val lineColor: Int = R.color.neutral_200,
    val widthDp: Int = 1,
    val leftMarginDp: Int = 0,
    val rightMarginDp: Int = 0
) : Decoration
