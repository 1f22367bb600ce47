/*
 * Holds one Instagram post for display: its id, media URL and media type.
 */
package com.evrilin.ui.automations.base.presentation

import androidx.annotation.DrawableRes
import com.evrilin.design.R

data class IgPostVs(
    val id: String,
    val mediaUrl: String,
    val mediaType: MediaType,
) {
    /**
     * Image and Other keep the default null iconRes, so they have no icon.
     */
    enum class MediaType(@DrawableRes val iconRes: Int? = null) {
        Carousel(R.drawable.ic_instagram_gallery),
        Video(R.drawable.ic_instagram_reel),
        Image,
        Other,
    }
}
