/*
 * Builds ImageValue.Resource values for Java callers. Every maker leaves tintStateList null and
 * alpha at 255. Single-id forms construct directly, the mask forms go through resourceOf, and the
 * tint-resource forms go through tintedOf. Names within a group are interchangeable. Overloads
 * that share a name differ only in parameter types. Nothing is stored, so any call order works.
 */
package com.evrilin.design.value

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Java-facing makers of [ImageValue.Resource], under the names the screens call them by. The
 * three-argument forms take the default mask of the Kotlin default arguments: bit 1 set means the
 * tint was not given (null); the alpha is always the default 255. The (tint, drawable) forms take
 * a color resource id for the tint, or none.
 */
object ImageValues {

    /**
     * Only the lowest bit (value 1) is tested. With mask 1 the tint is dropped even if non-null.
     * With mask 0 or 2 the given tint is kept. No other bit has any effect.
     */
    private fun resourceOf(id: Int, tint: ColorValue?, defaultMask: Int) =
        ImageValue.Resource(id = id, tint = if (defaultMask and 1 != 0) null else tint)

    /**
     * A null id gives an untinted image. A non-null id is wrapped with toColorValueResource and is
     * not resolved here, so no Context is needed.
     */
    private fun tintedOf(tint: Int?, id: Int) = ImageValue.Resource(id = id, tint = tint?.toColorValueResource())

    /**
     * Each of the single-argument makers below gives the same value as Resource(id): no tint and
     * alpha 255.
     */
    @JvmStatic
    fun drawableImage(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    /**
     * This overload sits beside the three-argument resource, and Java chooses between them by
     * argument count.
     */
    @JvmStatic
    fun resource(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    @JvmStatic
    fun fromResource(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    @JvmStatic
    fun res(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    @JvmStatic
    fun ofDrawable(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    @JvmStatic
    fun imageResource(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    @JvmStatic
    fun resourceImage(@DrawableRes id: Int): ImageValue.Resource = ImageValue.Resource(id)

    /**
     * Passing mask 1 with a tint still yields an untinted image; see resourceOf.
     */
    @JvmStatic
    fun resource(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    @JvmStatic
    fun drawable(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    @JvmStatic
    fun of(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    @JvmStatic
    fun imageResource(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    @JvmStatic
    fun fromDrawable(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    @JvmStatic
    fun fromResource(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    @JvmStatic
    fun icon(@DrawableRes id: Int, tint: ColorValue?, defaultMask: Int): ImageValue.Resource = resourceOf(id, tint, defaultMask)

    /**
     * The tint passes straight through with no mask, so a null here also means untinted.
     */
    @JvmStatic
    fun drawableResource(@DrawableRes id: Int, tint: ColorValue?): ImageValue.Resource = ImageValue.Resource(id = id, tint = tint)

    /**
     * The color resource id comes before the drawable id, the reverse of the mask forms, so
     * swapping the two ints compiles but builds the wrong image.
     */
    @JvmStatic
    fun tinted(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    @JvmStatic
    fun tintedDrawableResource(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    @JvmStatic
    fun tintedResource(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    @JvmStatic
    fun tintedResourceImage(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    @JvmStatic
    fun tintedIcon(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    @JvmStatic
    fun iconValue(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    /**
     * This is distinct from icon(id, tint, mask): Java selects by (Integer, int) versus (int,
     * ColorValue, int), and both forms produce a Resource.
     */
    @JvmStatic
    fun icon(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

    @JvmStatic
    fun ofTinted(@ColorRes tint: Int?, @DrawableRes id: Int): ImageValue.Resource = tintedOf(tint, id)

}
