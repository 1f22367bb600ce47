/*
 * Parcelable description of a color state list that becomes a real ColorStateList only once a
 * Context is supplied. It holds either a color resource or explicit state-to-color pairs, and both
 * cases delegate to the colorSL extensions.
 */
package com.evrilin.common.presentation.vs

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.evrilin.ex.colorSL
import kotlinx.android.parcel.Parcelize

sealed class ColorStateValue : Parcelable {
    @Parcelize
    data class Resource(
        @ColorRes val value: Int
    ) : ColorStateValue() {
        override fun getColorSL(context: Context): ColorStateList {
            return context.colorSL(value)
        }
    }

    /**
     * Not a data class, so two instances are equal only when they are the same object.
     */
    @Parcelize
    class StatesToColors(
        vararg val values: Pair<IntArray, Int>
    ) : ColorStateValue() {
        override fun getColorSL(context: Context): ColorStateList {
            return context.colorSL(*values)
        }
    }

    abstract fun getColorSL(context: Context): ColorStateList
}
