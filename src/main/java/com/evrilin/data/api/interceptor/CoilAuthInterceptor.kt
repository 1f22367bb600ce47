/*
 * Adds the app token as a Bearer header only for requests to the service's domain or its
 * subdomains. Other hosts, and any call made while no token exists, pass through unchanged.
 */
package com.evrilin.data.api.interceptor

import com.evrilin.di.AppToken
import com.evrilin.di.app.AppScope
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

@AppScope
class CoilAuthInterceptor @Inject constructor(
    @AppToken val token: Provider<String?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = token.get()?.let { token ->
            val request = chain.request()
            // The leading dot in the suffix check stops a host such as otherapp-vendor.example
            // from matching.
            val host = request.url.host
            // Only the service's own domain and its subdomains get the token
            if (host == "app-vendor.example" || host.endsWith(".app-vendor.example")) {
                request.newBuilder().addHeader("Authorization", "Bearer $token").build()
            } else {
                request.newBuilder().build()
            }
        } ?: chain.request()
        return chain.proceed(newRequest)
    }
}
