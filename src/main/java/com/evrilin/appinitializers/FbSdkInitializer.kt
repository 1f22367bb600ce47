package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.facebook.FacebookSdk
import javax.inject.Inject

/**
 * Points the Facebook SDK at the application id of the selected backend before anything uses it
 * (the dev settings screen does the same when the endpoint changes).
 */
class FbSdkInitializer @Inject constructor(
    private val apiEndpointProvider: ApiEndpointProvider,
) : AppInitializer {

    override fun preCreate(application: Application) {
        FacebookSdk.setApplicationId(apiEndpointProvider.endpoint.fbApplicationId)
    }
}
