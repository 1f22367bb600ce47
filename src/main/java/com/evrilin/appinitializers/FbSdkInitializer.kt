package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.facebook.FacebookSdk
import javax.inject.Inject

/**
 * Points the Facebook SDK at the client token and the application id of the selected backend before
 * anything uses it (the dev settings screen does the same when the endpoint changes). The token is the
 * value the app's R8 copy of this initializer (app/message/flow/AnalyticsInitializer) sets.
 */
class FbSdkInitializer @Inject constructor(
    private val apiEndpointProvider: ApiEndpointProvider,
) : AppInitializer {

    override fun preCreate(application: Application) {
        FacebookSdk.setClientToken(FB_CLIENT_TOKEN)
        FacebookSdk.setApplicationId(apiEndpointProvider.endpoint.fbApplicationId)
    }

    /** The R8 copy ends with the SDK's initialization under FacebookSdk's lock (sdkInitialize takes it); sign-in's LoginManager needs it. */
    @Suppress("DEPRECATION")
    override fun postCreate(application: Application) {
        FacebookSdk.sdkInitialize(application)
    }

    private companion object {
        const val FB_CLIENT_TOKEN = "YOUR_FACEBOOK_CLIENT_TOKEN"
    }
}
