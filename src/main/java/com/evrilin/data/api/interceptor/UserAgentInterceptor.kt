package com.evrilin.data.api.interceptor

import com.evrilin.di.UserAgent
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the app's User-Agent (ApiModule.provideUserAgent) on every request of the REST clients.
 */
class UserAgentInterceptor @Inject constructor(
    @UserAgent private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
    )
}
