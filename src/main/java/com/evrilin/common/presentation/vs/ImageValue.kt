/*
 * Describes an image as either a drawable resource with optional tint or a nullable URL, and is
 * parcelable so it can be saved.
 */
package com.evrilin.common.presentation.vs

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

sealed class ImageValue : Parcelable {

    @Parcelize
    data class Resource(
        @DrawableRes val id: Int,
        val tint: ColorValue? = null,
        val tintStateList: ColorStateValue? = null
    ) : ImageValue()

    @Parcelize
    data class Url(val url: String?) : ImageValue()

}
