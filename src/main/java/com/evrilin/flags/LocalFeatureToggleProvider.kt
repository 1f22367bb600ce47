/*
 * Resolves a boolean flag from the local map, falling back to its default.
 */
package com.evrilin.flags

object LocalFeatureToggleProvider : ToggleProvider {
    override fun get(toggle: Flag<Boolean>): FlagResult<Boolean> {
        val value = toggles[toggle]
        return FlagResult(toggle, value != null, value ?: toggle.default)
    }
}
