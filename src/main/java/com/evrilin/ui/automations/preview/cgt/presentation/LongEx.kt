/*
 * Shortens post counts to one decimal with a B, M or K suffix, formatted in the device's default
 * locale.
 */
package com.evrilin.ui.automations.preview.cgt.presentation

import java.util.Locale

internal fun Long.formatIgPostNumber(): String {
    return when {
        // Thresholds are checked from largest to smallest; for example, 1_500 gives "1.5K" in an
        // English locale, and 999 stays "999".
        this >= 1_000_000_000 -> String.format(Locale.getDefault(), "%.1fB", this / 1_000_000_000.0)
        this >= 1_000_000 -> String.format(Locale.getDefault(), "%.1fM", this / 1_000_000.0)
        this >= 1_000 -> String.format(Locale.getDefault(), "%.1fK", this / 1_000.0)
        else -> toString()
    }
}

/** Call form `formatIgPostNumber(value)` of [Long.formatIgPostNumber]. */
@JvmName("formatIgPostNumberOf")
internal fun formatIgPostNumber(value: Long): String = value.formatIgPostNumber()
