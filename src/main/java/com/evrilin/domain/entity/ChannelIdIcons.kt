package com.evrilin.domain.entity

import androidx.annotation.DrawableRes
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue

/** The channel's small (plain) icon drawable, as ChannelIdResources.getChannelIconRes gives it. */
@DrawableRes
fun ChannelId.toSmallIconRes(): Int = ChannelIdResources.getChannelIconRes(this)

/**
 * The channel's small icon as an image value, tinted with [tintColor] (ColorValue.NoColor keeps the
 * drawable's own colours, as ChannelIdResources.getChannelIcon does).
 */
fun ChannelId.toSmallIconValue(tintColor: ColorValue? = null): ImageValue.Resource =
    toSmallIconRes().toImageValue(tint = tintColor)
