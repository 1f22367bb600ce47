/*
 * Holds optional, parcelable text styling: an appearance style, a font resource, and a color given
 * as a ColorValue or a ColorStateValue.
 */
package com.evrilin.common.presentation.vs

import android.os.Parcelable
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextStyle(
    @StyleRes val appearance: Int? = null,
    @FontRes val font: Int? = null,
    val color: ColorValue? = null,
    val colorStateList: ColorStateValue? = null
) : Parcelable
