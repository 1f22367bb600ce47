/*
 * Shared internal constants: a 300 ms text-field debounce delay and a two-character minimum search
 * length.
 */
package com.evrilin

internal const val TEXT_FIELD_DEBOUNCE_MS = 300L
internal const val MIN_SEARCH_STRING_LENGTH = 2
