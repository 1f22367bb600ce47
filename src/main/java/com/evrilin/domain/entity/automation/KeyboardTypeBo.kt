/*
 * Sealed Parcelable hierarchy in which each variant reports a type string: Url always reports
 * "url", and Unknown reports whatever type it was built with.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class KeyboardTypeBo(
    open val type: String
) : Parcelable {
    @Parcelize
    data class Url(
        val url: String
    ) : KeyboardTypeBo("url")

    @Parcelize
    data class Unknown(
        override val type: String
    ) : KeyboardTypeBo(type)
}
