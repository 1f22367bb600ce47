/*
 * Callback type that takes a video message url and returns nothing.
 */
package com.evrilin.ui.livechat2.presentation.items.video

typealias VideoMessageCallbacks = (url: String) -> Unit
