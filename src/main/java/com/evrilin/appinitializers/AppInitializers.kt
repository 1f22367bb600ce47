/*
 * Forwards each lifecycle call to every injected AppInitializer in the set's iteration order; the
 * caller decides when each phase runs.
 */
package com.evrilin.appinitializers

import android.app.Application

import javax.inject.Inject

class AppInitializers @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards AppInitializer>,
) {

    fun preCreate(application: Application) {
        initializers.forEach { it.preCreate(application) }
    }

    fun postCreate(application: Application) {
        initializers.forEach { it.postCreate(application) }
    }
}
