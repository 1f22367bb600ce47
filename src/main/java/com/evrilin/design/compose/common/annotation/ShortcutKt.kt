/*
 * Sorts a string into a Shortcut kind by its prefix, or else by Android's web URL pattern.
 */
@file:JvmName("ShortcutKt")

package com.evrilin.design.compose.common.annotation

import android.util.Patterns

fun String.toShortcut(): Shortcut {
    return when {
        // Prefixes are checked before the URL regex, so "tel:123" becomes Phone("123").
        startsWith("tel:") -> Shortcut.Phone(substring(4))
        startsWith("mailto:") -> Shortcut.Email(substring(7))
        Patterns.WEB_URL.toRegex().matches(this) -> Shortcut.Url(this)
        else -> Shortcut.Unknown(this)
    }
}
