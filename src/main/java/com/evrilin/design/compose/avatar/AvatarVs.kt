/*
 * Pairs an avatar image URL with an optional integer badge that is null by default.
 */
package com.evrilin.design.compose.avatar

data class AvatarVs(val url: String, val badge: Int? = null)
