/*
 * Names the string keys for developer settings; because the object is private, only this file can
 * use them.
 */
package com.evrilin.data.prefs

private object Keys {
    const val KEY_BEARER_TOKEN = "BearerToken"
    const val KEY_FRONT_VERSION = "FrontVersion"
    const val KEY_ANALYTICS_FROM_NOTIFICATIONS = "AnalyticsAsPush"
    const val KEY_ANALYTICS_WAIT_FOR_DEBUGGER = "WaitForDebugger"
    const val KEY_API_ENDPOINT_ID = "ApiEndpointId"
    const val KEY_API_CUSTOM_DEV_URL = "ApiCustomDevUrl"
}
