/*
 * Holds nullable banner identifiers; @Keep stops code shrinkers from removing or renaming it.
 */
package com.braze.ui.banners

import androidx.annotation.Keep

@Keep
data class BannerDismissSnapshot(
    val placementId: String?,
    val stableKey: String?,
    val trackingId: String?
)
