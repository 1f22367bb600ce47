/*
 * Groups optional click handlers for an info banner, each receiving the banner state or, for
 * links, a string.
 */
package com.evrilin.common.presentation.infobanner

data class InfoBannerCallbacks(
    val onClick: ((InfoBannerVs) -> Unit)? = null,
    val onActionClick: ((InfoBannerVs) -> Unit)? = null,
    val onActionIconClick: ((InfoBannerVs) -> Unit)? = null,
    val onLinkClick: ((String) -> Unit)? = null,
)
