/*
 * Picks a Shortcut case from a string's prefix, for example "tel:+15" becomes Phone("+15").
 */
@file:JvmName("ShortcutKt")

package com.evrilin.ui.conversation.shortcuts

fun String.toShortcut(): Shortcut =
    when {
        startsWith("tel:") -> {
            Shortcut.Phone(substring(4))
        }
        startsWith("mailto:") -> {
            // Seven is the length of "mailto:". The match is case-sensitive, so "MAILTO:x" becomes
            // Unknown.
            Shortcut.Email(substring(7))
        }
        else -> {
            Shortcut.Unknown(this)
        }
    }
