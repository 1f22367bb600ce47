/*
 * Declares an initializer holding DevPrefs that overrides nothing from AppInitializer.
 */
package com.evrilin.appinitializers

import com.evrilin.data.prefs.DevPrefs
import javax.inject.Inject

class WaitForDebuggerInitializer @Inject constructor(
    val devPrefs: DevPrefs
) : AppInitializer
