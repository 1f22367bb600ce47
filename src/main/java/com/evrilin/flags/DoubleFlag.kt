/*
 * Double flag identified by a key, with a fallback default value.
 */
package com.evrilin.flags

class DoubleFlag(
    override val key: String,
    override val default: Double
) : Flag<Double>
