package com.evrilin.design.value

import androidx.annotation.DrawableRes

/** An [ImageValue.Resource] of a drawable, with an optional tint, as the screens build their icons. */
fun imageResource(
    @DrawableRes res: Int,
    tint: ColorValue? = null,
    alpha: Int = 255,
): ImageValue.Resource = ImageValue.Resource(id = res, tint = tint, alpha = alpha)

/** The design samples' name for a plain text value ([TextValue.Chars]). */
typealias TextVs = TextValue.Chars

/** The text value a view state takes as its input. */
fun TextValue.toTextInput(): TextValue = this

/** The drawable as the image value a view state takes as its input. */
fun Int.toImageInput(): ImageValue.Resource = imageResource(this)

/** The drawable as an image value (the play services warning's name for [toImageInput]). */
fun Int.toImageValuesRes(): ImageValue.Resource = imageResource(this)
