package com.evrilin.analytics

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
) {
    fun getIpAddress(): Flow<String?> {
        // Emits exactly once; the blocking network read runs on apiDispatcher, not the collector's
        // thread.
        return flow { emit(loadIpAddress()) }
            .flowOn(apiDispatcher)
    }

    private fun loadIpAddress(): String? {
        // Only the first line of the response is returned.
        return try {
            BufferedReader(
                InputStreamReader(URL("https://checkip.amazonaws.com/").openStream()),
            ).readLine()
        } catch (e: Exception) {
            // Any failure, including no network, emits null rather than failing the flow.
            null
        }
    }
}
