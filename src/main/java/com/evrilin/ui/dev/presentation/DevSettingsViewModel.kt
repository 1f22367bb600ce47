package com.evrilin.ui.dev.presentation

/**
 * Keys are matched as exact strings, spaces included.
 */
internal const val SETTINGS_ENDPOINT_KEY = "endpoint"
internal const val SETTINGS_CUSTOM_ENDPOINT_URL_KEY = "custom endpoint url"
internal const val SETTINGS_STRING_TOGGLE_KEY = "string toggle"
internal const val SETTINGS_BOOLEAN_TOGGLE_KEY = "boolean toggle"
