/*
 * Two optional application hooks, pre- and post-create, that default to doing nothing.
 */
package com.evrilin.appinitializers

import android.app.Application

@Suppress("EmptyFunctionBlock")
interface AppInitializer {
    fun preCreate(application: Application) {}
    fun postCreate(application: Application) {}
}
