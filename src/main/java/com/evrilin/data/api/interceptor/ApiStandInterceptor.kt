/*
 * Redirects outgoing requests to the host of the currently configured endpoint. Requests for
 * bundled or custom-dev hosts keep their path and query but get the endpoint's host. While a
 * custom dev endpoint is active, Google token requests go instead to the same path on that
 * endpoint. Every other request passes through unchanged.
 */
package com.evrilin.data.api.interceptor

import android.net.Uri
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.ex.isEvrilinBundledHost
import com.evrilin.ex.isEvrilinCustomDevHost
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ApiStandInterceptor @Inject constructor(
    private val apiEndpointProvider: ApiEndpointProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val currentHost = request.url.host
        // This is null when the endpoint url has no parsable host, and then the host rewrite below
        // is skipped.
        val apiStandHost = Uri.parse(apiEndpointProvider.url).host
        // A custom dev backend also stands in for Google's token endpoint (AuthApi#getGoogleAccessToken): same path on it.
        val endpoint = apiEndpointProvider.endpoint
        if (currentHost == "oauth2.googleapis.com" && endpoint is ApiEndpoint.CustomDevApiEndpoint) {
            // Resolving the request's encoded path replaces the endpoint url's path, and the
            // original query is not carried over.
            return chain.proceed(request.newBuilder().url(endpoint.url.toHttpUrl().resolve(request.url.encodedPath)!!).build())
        }

        if ((currentHost.isEvrilinBundledHost || currentHost.isEvrilinCustomDevHost) && apiStandHost != null) {
            val newUrl = request.url.newBuilder()
                .host(apiStandHost)
                .build()
            val newRequest = request.newBuilder()
                .url(newUrl)
                .build()
            return chain.proceed(newRequest)
        }

        return chain.proceed(request)
    }
}
