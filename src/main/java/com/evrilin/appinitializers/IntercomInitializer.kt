/*
 * Initializes the Intercom SDK after application creation with fixed key and app id strings;
 * nothing is injected.
 */
package com.evrilin.appinitializers

import android.app.Application
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

class IntercomInitializer @Inject constructor(

) : AppInitializer {

    override fun postCreate(application: Application) {
        Intercom.initialize(application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
    }
}
