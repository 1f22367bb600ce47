package com.evrilin.design.value

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

/** A color state list resolved only when a Context is given. */
sealed class ColorStateValue : Parcelable {

    abstract fun getColorSL(context: Context): ColorStateList

    override fun describeContents(): Int = 0

    data class Resource(@ColorRes val value: Int) : ColorStateValue() {
        override fun getColorSL(context: Context): ColorStateList =
            requireNotNull(context.colorSL(value)) { "No color state list $value" }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = typed(ColorStateResourceCreator())
        }
    }

    /** Each pair is a state set and a color resource id; the first matching set wins. */
    class StatesToColors(vararg val values: Pair<IntArray, Int>) : ColorStateValue() {
        override fun getColorSL(context: Context): ColorStateList = context.colorSL(*values)

        /** A count, then each pair as a Serializable. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(values.size)
            values.forEach { dest.writeSerializable(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StatesToColors> = typed(ColorStateStatesCreator())
        }
    }
}
