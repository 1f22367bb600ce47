/*
 * Int flag identified by a key, with a fallback default value.
 */
package com.evrilin.flags

class IntFlag(
    override val key: String,
    override val default: Int
) : Flag<Int>
