/*
 * Startup hook created by injection; its preCreate only delegates to the default preCreate that
 * AppInitializer provides.
 */
package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.di.app.AppScope
import javax.inject.Inject

@AppScope
class StethoInitializer @Inject constructor() : AppInitializer {
    override fun preCreate(application: Application) {
        super.preCreate(application)
    }

    override fun postCreate(application: Application) {

    }
}
