/*
 * Exposes developer settings kept in a SharedPrefs delegate and forwards the rest of Prefs to it.
 * Endpoint, custom dev URL, bearer token and front version are each mirrored into a StateFlow that
 * starts eagerly in the application scope. Each is seeded synchronously from the stored value and
 * refreshed when the delegate reports its key. Setters write straight to the delegate, so the
 * matching getter shows a write only after that StateFlow collects it.
 */
package com.evrilin.data.prefs

import com.evrilin.data.api.endpoint.ApiEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DevPrefsImpl(
    private val delegate: SharedPrefs,
    applicationScope: CoroutineScope,
) : DevPrefs,
    Prefs by delegate {

    private companion object {

        /**
         * Used when no custom dev URL is stored, so a custom endpoint always gets a URL.
         */
        val DEFAULT_CUSTOM_DEV_ENDPOINT_URL: String = ApiEndpoint.DevAlShogenov.url

    }

    /**
     * Must stay declared above endpointState, whose initial value reads this state's value during
     * construction.
     */
    private val customDevEndpointUrlState: StateFlow<String> =
        delegate.observeKey(key = "ApiCustomDevUrl", skipInitial = false)
            .map(transform = ::extractCustomDevEndpointUrl)
            .stateIn(
                scope = applicationScope,
                started = SharingStarted.Eagerly,
                initialValue = extractCustomDevEndpointUrl(key = "ApiCustomDevUrl"),
            )

    /**
     * An id that ApiEndpoint.fromId does not resolve gives a custom endpoint built from the
     * current custom URL, so a change to either key can re-emit. For example, an unknown stored id
     * with no URL gives CustomDevApiEndpoint(DEFAULT_CUSTOM_DEV_ENDPOINT_URL). A missing id falls
     * back to Production's id.
     */
    private val endpointState: StateFlow<ApiEndpoint> =
        delegate.observeKey(key = "ApiEndpointId", skipInitial = false)
            .map(transform = ::extractId)
            .combine(
                flow = customDevEndpointUrlState,
                transform = { id: String, url: String ->
                    extractEndpoint(id, url)
                },
            )
            .stateIn(
                scope = applicationScope,
                started = SharingStarted.Eagerly,
                initialValue = extractEndpoint(extractId("ApiEndpointId"), customDevEndpointUrlState.value),
            )

    private val bearerTokenState: StateFlow<String?> =
        delegate.observeKey(key = "BearerToken", skipInitial = false)
            .map(transform = ::extractString)
            .stateIn(
                scope = applicationScope,
                started = SharingStarted.Eagerly,
                initialValue = extractString("BearerToken"),
            )

    private val frontVersionState: StateFlow<String?> =
        delegate.observeKey(key = "FrontVersion", skipInitial = false)
            .map(transform = ::extractString)
            .stateIn(
                scope = applicationScope,
                started = SharingStarted.Eagerly,
                initialValue = extractString("FrontVersion"),
            )

    override var endpoint: ApiEndpoint
        get() = endpointState.value
        set(value) = delegate.put("ApiEndpointId", value.id)

    override var customDevUrl: String
        get() = customDevEndpointUrlState.value
        set(value) = delegate.put("ApiCustomDevUrl", value)

    // Key named after its neighbours' (ApiCustomDevUrl); no screen writes it yet, tests and developers set it in the prefs file.
    override var ipAddressUrl: String?
        get() = delegate.getString("IpAddressUrl")
        set(value) = delegate.put("IpAddressUrl", value)

    override var bearerToken: String?
        get() = bearerTokenState.value
        set(value) = delegate.put("BearerToken", value)

    override var isAnalyticsEventFromNotificationsEnabled: Boolean
        get() = delegate.getBoolean("AnalyticsAsPush", false)
        set(value) = delegate.put("AnalyticsAsPush", value)

    override var frontVersion: String?
        get() = frontVersionState.value
        set(value) = delegate.put("FrontVersion", value)

    override var waitForDebugger: Boolean
        get() = delegate.getBoolean("WaitForDebugger", false)
        set(value) = delegate.put("WaitForDebugger", value)

    /**
     * A StateFlow always holds a current value, so dropping one element skips the value present at
     * subscription and leaves only later distinct changes.
     */
    override fun observeEndpointChanges(skipInitial: Boolean): Flow<ApiEndpoint> =
        if (skipInitial) {
            endpointState.drop(1)
        } else {
            endpointState
        }

    override fun observeBearerTokenChanges(): Flow<String?> =
        bearerTokenState

    /**
     * Takes a key rather than a value because the observed flows emit the changed key, and this
     * re-reads its stored value.
     */
    private fun extractId(key: String): String =
        delegate.getString(key) ?: ApiEndpoint.Production.id

    private fun extractEndpoint(id: String, customDevUrl: String): ApiEndpoint =
        ApiEndpoint.fromId(id) ?: ApiEndpoint.CustomDevApiEndpoint(customDevUrl)

    private fun extractCustomDevEndpointUrl(key: String): String =
        delegate.getString(key) ?: DEFAULT_CUSTOM_DEV_ENDPOINT_URL

    private fun extractString(key: String): String? =
        delegate.getString(key)
}
