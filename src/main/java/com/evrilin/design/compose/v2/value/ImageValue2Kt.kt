/*
 * Helpers that wrap a drawable id or a string into ImageValue2 and unwrap it again.
 */
@file:JvmName("ImageValue2Kt")

package com.evrilin.design.compose.v2.value

import androidx.annotation.DrawableRes

fun @receiver:DrawableRes Int.toImageValue(): ImageValue2.Resource = ImageValue2.Resource(this)
fun String.toImageValue(): ImageValue2.Url = ImageValue2.Url(this)

/**
 * Yields the bare Int id or String.
 */
fun ImageValue2.toImageModel(): Any = when (this) {
    is ImageValue2.Resource -> id
    is ImageValue2.Url -> value
}
