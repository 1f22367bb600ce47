/*
 * Parcelable color that can be stored before a Context exists and resolved to an ARGB int later.
 * It holds a resource id resolved through ContextCompat, a ready color int returned unchanged, or
 * a hex string parsed on each call.
 */
package com.evrilin.common.presentation.vs

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlinx.android.parcel.Parcelize

sealed class ColorValue : Parcelable {
    @Parcelize
    data class Resource(
        @ColorRes val value: Int
    ) : ColorValue() {
        override fun getColor(context: Context): Int {
            return ContextCompat.getColor(context, value)
        }
    }

    @Parcelize
    data class Color(
        @ColorInt val value: Int
    ) : ColorValue() {
        override fun getColor(context: Context): Int {
            return value
        }
    }

    @Parcelize
    data class Hex(
        val value: String
    ) : ColorValue() {
        /**
         * Parsing happens on every call rather than at construction; for example "#FF0000" gives
         * 0xFFFF0000, while a string parseColor cannot read throws IllegalArgumentException here.
         */
        override fun getColor(context: Context): Int {
            return android.graphics.Color.parseColor(value)
        }
    }

    abstract fun getColor(context: Context): Int
}
