package com.evrilin.common.android.download.data

/**
 * 8 * 1024 = 8192 bytes per buffer.
 */
private const val BUFFER_LENGTH_BYTES = 8 * 1024
