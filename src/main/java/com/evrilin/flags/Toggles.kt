/*
 * Local boolean flag values; the map is empty, so lookups get defaults.
 */
package com.evrilin.flags

internal val toggles: Map<BooleanFlag, Boolean> = mapOf()
