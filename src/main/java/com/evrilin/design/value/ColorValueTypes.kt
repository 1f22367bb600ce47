package com.evrilin.design.value

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A color resolved only when a Context is given: a resource id, a literal ARGB int, a hex string,
 * or NoColor (transparent; image binders read it as "clear the tint").
 */
sealed class ColorValue : Parcelable {

    @ColorInt
    abstract fun getColor(context: Context): Int

    override fun describeContents(): Int = 0

    data class Resource(@ColorRes val value: Int) : ColorValue() {
        override fun getColor(context: Context): Int = ContextCompat.getColor(context, value)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = typed(ColorResourceCreator())
        }
    }

    data class Color(@ColorInt val value: Int) : ColorValue() {
        override fun getColor(context: Context): Int = value

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Color> = typed(ColorCreator())
        }
    }

    data class Hex(val value: String) : ColorValue() {
        /** parseColor takes #RRGGBB, #AARRGGBB or a color name, and throws on anything else. */
        override fun getColor(context: Context): Int = android.graphics.Color.parseColor(value)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hex> = typed(HexColorCreator())
        }
    }

    object NoColor : ColorValue() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoColor> = typed(NoColorCreator())

        override fun getColor(context: Context): Int = android.graphics.Color.TRANSPARENT

        /** One int that the creator reads and drops. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

/** The creators beside this file are raw Parcelable.Creator classes; this gives them their type. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typed(raw: Parcelable.Creator<*>): Parcelable.Creator<T> = raw as Parcelable.Creator<T>
