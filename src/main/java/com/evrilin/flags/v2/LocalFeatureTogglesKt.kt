/*
 * Gates values on LocalFeatureToggles, returning them when the toggle is enabled and null
 * otherwise.
 */
package com.evrilin.flags.v2

fun <T> T.takeIfToggleEnabled(
    toggleKey: FeatureToggleKey
): T? {
    // A null result can also mean the receiver itself was null.
    return takeIfToggleEnabled(toggleKey) { this }
}

fun <T> takeIfToggleEnabled(
    toggleKey: FeatureToggleKey,
    block: () -> T
): T? {
    return if (LocalFeatureToggles.isToggleEnabled(toggleKey)) {
        block()
    } else {
        null
    }
}

fun FeatureToggleKey.isEnabled(): Boolean {
    return LocalFeatureToggles.isToggleEnabled(this)
}
