/*
 * Holds a shared location's coordinates plus an optional title and subtitle.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location

data class LocationVs(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val title: String?,
    val subtitle: String?,
)
