/*
 * Declares one callback that receives a tapped map's latitude and longitude.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`

interface LocationMessageCallbacks {
    fun onMapClick(lat: Double, lng: Double)
}
