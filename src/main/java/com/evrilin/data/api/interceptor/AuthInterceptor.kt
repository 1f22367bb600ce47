/*
 * Adds the current app token as a Bearer Authorization header to each request except those for
 * Google's token host. With no token, the request goes through untouched.
 */
package com.evrilin.data.api.interceptor

import com.evrilin.di.AppToken
import com.evrilin.di.app.AppScope
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

@AppScope
class AuthInterceptor @Inject constructor(
    @AppToken val token: Provider<String?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The Provider is queried on each request rather than once.
        val newRequest = token.get()?.let { token ->
            val request = chain.request()
            if (request.url.host != "oauth2.googleapis.com") {
                request.newBuilder().addHeader("Authorization", "Bearer $token").build()
            } else {
                // Requests to Google's token host get no token and lose these three headers
                // instead, but only while a token exists.
                request.newBuilder()
                    .removeHeader("Connection")
                    .removeHeader("Accept-Encoding")
                    .removeHeader("User-Agent")
                    .build()
            }
        } ?: chain.request()
        return chain.proceed(newRequest)
    }
}
