package com.evrilin.ui.page.conversations.filter.presentation

/**
 * The value is in milliseconds; 500L is half a second.
 */
private const val CONTENT_SPREAD_INTERVAL_MS = 500L
