/*
 * Contract for components that accept a raw deeplink string.
 */
package com.evrilin.common.presentation.delegate.deeplink

interface DeeplinkReceiver {
    fun receiveDeeplink(deeplink: String)
}
