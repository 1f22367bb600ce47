package com.evrilin.design.value

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/** An image to show: a drawable resource (optionally tinted), a URL, or nothing at all. */
sealed class ImageValue : Parcelable {

    override fun describeContents(): Int = 0

    data class Resource(
        @DrawableRes val id: Int,
        val tint: ColorValue? = null,
        val tintStateList: ColorStateValue? = null,
        val alpha: Int = 255,
    ) : ImageValue() {

        /** The state list wins over the single tint; null when neither is set. */
        fun getTintSL(context: Context): ColorStateList? =
            tintStateList?.getColorSL(context) ?: tint?.toColorSL(context)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeParcelable(tint, flags)
            dest.writeParcelable(tintStateList, flags)
            dest.writeInt(alpha)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = typed(ResourceImageCreator())
        }
    }

    data class Url(val url: String?) : ImageValue() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Url> = typed(UrlImageCreator())
        }
    }

    /** Keeps its space and shows nothing. */
    object NoImage : ImageValue() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoImage> = typed(NoImageCreator())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
