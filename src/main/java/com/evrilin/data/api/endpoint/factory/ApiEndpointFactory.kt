/*
 * Chooses the endpoint source once, at creation: internal builds read it from DevPrefs on each
 * access, and all other builds get a fixed Production endpoint.
 */
package com.evrilin.data.api.endpoint.factory

import com.evrilin.BuildConfig
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.data.prefs.DevPrefs

interface ApiEndpointFactory {

    val endpoint: ApiEndpoint

    companion object {

        fun create(devPrefs: DevPrefs): ApiEndpointFactory {
            return if (BuildConfig.IS_INTERNAL_BUILD) {
                DebugFactory(devPrefs)
            } else {
                ReleaseFactory()
            }
        }
    }

    private class DebugFactory(
        private val devPrefs: DevPrefs
    ) : ApiEndpointFactory {

        /**
         * This is a getter, so each access returns whatever DevPrefs holds at that moment.
         */
        override val endpoint: ApiEndpoint
            get() = devPrefs.endpoint
    }

    private class ReleaseFactory : ApiEndpointFactory {

        override val endpoint: ApiEndpoint = ApiEndpoint.Production
    }
}
