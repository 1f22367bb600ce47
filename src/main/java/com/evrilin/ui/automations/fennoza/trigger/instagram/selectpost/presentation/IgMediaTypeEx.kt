/*
 * Maps an Instagram media type to a drawable resource id. Carousel and video get icons, and any
 * other type returns null.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import androidx.annotation.DrawableRes
import com.evrilin.design.R
import com.evrilin.ui.automations.base.domain.IgPostBo

@DrawableRes
fun IgPostBo.MediaType.toIconRes(): Int? {
    return when (this) {
        IgPostBo.MediaType.CAROUSEL -> R.drawable.ic_instagram_gallery
        IgPostBo.MediaType.VIDEO -> R.drawable.ic_instagram_reel
        else -> null
    }
}
