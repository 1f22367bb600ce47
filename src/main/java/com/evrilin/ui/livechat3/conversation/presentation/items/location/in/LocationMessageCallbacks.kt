/*
 * Receives the coordinates of a tapped map as separate latitude and longitude values.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`

interface LocationMessageCallbacks {
    fun onMapClick(lat: Double, lng: Double)
}
