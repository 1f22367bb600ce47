/*
 * Shortcut that reads an incoming video item's url from its payload.
 */
package com.evrilin.ui.livechat2.presentation.items.video.`in`

val InVideoMessageVs.url get() = payload.url
