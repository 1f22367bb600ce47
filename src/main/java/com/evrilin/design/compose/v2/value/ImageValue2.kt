/*
 * Represents an image either as a drawable resource id or as a URL string.
 */
package com.evrilin.design.compose.v2.value

import androidx.annotation.DrawableRes

sealed class ImageValue2 {
    data class Resource(@DrawableRes val id: Int) : ImageValue2()
    data class Url(val value: String): ImageValue2()
}
