/*
 * Fetches the device's public IP address as a single-value Flow. The network read runs on the API
 * dispatcher, and any failure gives null instead of an error.
 */
package com.evrilin.analytics

import com.evrilin.BuildConfig
import com.evrilin.data.prefs.DevPrefs
import com.evrilin.di.ApiDispatcher
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IpAddressProvider @Inject constructor(
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
    private val devPrefs: DevPrefs,
) {
    fun getIpAddress(): Flow<String?> {
        // The blocking read runs on apiDispatcher through flowOn, so collecting from the main
        // thread does not block it.
        return flow { emit(loadIpAddress()) }
            .flowOn(apiDispatcher)
    }

    private fun loadIpAddress(): String? {
        return try {
            // Only the first line of the response is kept. use closes the reader and the stream
            // under it.
            BufferedReader(
                InputStreamReader(URL(ipAddressUrl()).openStream()),
            ).use { it.readLine() }
        } catch (e: Exception) {
            // Every exception, including a bad URL or a network failure, becomes null.
            null
        }
    }

    /** As the API endpoint (ApiEndpointFactory): internal builds take the dev settings' address, other builds the fixed one. */
    private fun ipAddressUrl(): String =
        devPrefs.ipAddressUrl?.takeIf { BuildConfig.IS_INTERNAL_BUILD } ?: "https://checkip.amazonaws.com/"
}
