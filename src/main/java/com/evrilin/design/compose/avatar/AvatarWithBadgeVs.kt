/*
 * Pairs an image url with an optional badge count that defaults to null.
 */
package com.evrilin.design.compose.avatar

data class AvatarWithBadgeVs(
    val url: String,
    val badge: Int? = null,
)
