/*
 * Long flag identified by a key, with a fallback default value.
 */
package com.evrilin.flags

class LongFlag(
    override val key: String,
    override val default: Long
) : Flag<Long>
