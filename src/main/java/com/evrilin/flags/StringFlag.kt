/*
 * String flag identified by a key, with a fallback default value.
 */
package com.evrilin.flags

class StringFlag(
    override val key: String,
    override val default: String
) : Flag<String>
