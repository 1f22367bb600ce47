package com.evrilin.ui.page.channels.presentation

/**
 * The code that sets this result and the code that reads it must use this exact string.
 */
internal const val RESULT_CONNECTED_CHANNEL = "connected_channel"
