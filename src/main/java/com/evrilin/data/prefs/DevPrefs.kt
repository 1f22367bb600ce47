package com.evrilin.data.prefs

import com.evrilin.data.api.endpoint.ApiEndpoint

import kotlinx.coroutines.flow.Flow

/**
 * The flows let consumers react to endpoint or bearer-token changes without re-reading the prefs.
 */
interface DevPrefs : Prefs {

    var isAnalyticsEventFromNotificationsEnabled: Boolean

    var waitForDebugger: Boolean
    var frontVersion: String?
    var bearerToken: String?
    var endpoint: ApiEndpoint
    var customDevUrl: String
    /** Where internal builds look up the device's IP address (IpAddressProvider); null: the address the code names. */
    var ipAddressUrl: String?

    fun observeEndpointChanges(skipInitial: Boolean = false): Flow<ApiEndpoint>
    fun observeBearerTokenChanges(): Flow<String?>
}
