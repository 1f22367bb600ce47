/*
 * Lookup of a Boolean flag's result, usable as provider[toggle].
 */
package com.evrilin.flags

interface ToggleProvider {
    operator fun get(toggle: Flag<Boolean>): FlagResult<Boolean>

}
