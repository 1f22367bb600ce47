package com.evrilin.design.value

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.FontRes
import androidx.annotation.StyleRes

/**
 * Every field defaults to null, so a style can set any subset. The appearance is applied first;
 * an explicit color, link color or font then overrides it.
 */
data class TextStyle(
    @StyleRes val appearance: Int? = null,
    @FontRes val font: Int? = null,
    val color: ColorValue? = null,
    val linkColor: ColorValue? = null,
    val colorStateList: ColorStateValue? = null,
) : Parcelable {

    /** A state list wins over a single color; null when the style sets neither. */
    fun getColorSL(context: Context): ColorStateList? =
        colorStateList?.getColorSL(context) ?: color?.toColorSL(context)

    fun getLinkColor(context: Context): Int? = linkColor?.getColor(context)

    override fun describeContents(): Int = 0

    /** Nullable ints are a 1/0 presence int and the value; the colors go through writeParcelable. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(appearance)
        dest.writeNullableInt(font)
        dest.writeParcelable(color, flags)
        dest.writeParcelable(linkColor, flags)
        dest.writeParcelable(colorStateList, flags)
    }

    companion object {
        @JvmField
        val Default = TextStyle()

        @JvmField
        val CREATOR: Parcelable.Creator<TextStyle> = object : Parcelable.Creator<TextStyle> {
            override fun createFromParcel(parcel: Parcel): TextStyle = TextStyle(
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readParcelable(TextStyle::class.java.classLoader),
                parcel.readParcelable(TextStyle::class.java.classLoader),
                parcel.readParcelable(TextStyle::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<TextStyle?> = arrayOfNulls(size)
        }
    }
}

private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()
