/*
 * Boolean flag identified by a key, with a fallback default value.
 */
package com.evrilin.flags

class BooleanFlag(
    override val key: String,
    override val default: Boolean
) : Flag<Boolean>
