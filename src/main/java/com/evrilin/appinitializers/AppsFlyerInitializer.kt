/*
 * Starts the AppsFlyer SDK after the application is created, calling init with the injected key
 * and no conversion listener before calling start.
 */
package com.evrilin.appinitializers

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.evrilin.di.AppsFlyerKey
import com.evrilin.di.app.AppScope
import javax.inject.Inject

@AppScope
class AppsFlyerInitializer @Inject constructor(
    @AppsFlyerKey val key: String,
    val instance: AppsFlyerLib,
) : AppInitializer {

    override fun postCreate(application: Application) {
        instance.init(key, null, application)
        instance.start(application)
    }
}
