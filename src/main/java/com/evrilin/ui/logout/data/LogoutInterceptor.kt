/*
 * Passes each request on unmodified and inspects only the response. A 401 status triggers the
 * logout broadcast, and the response is still returned to the caller.
 */
package com.evrilin.ui.logout.data

import com.evrilin.di.app.AppScope
import com.evrilin.ui.logout.domain.LogoutObserverHolder
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

@AppScope
class LogoutInterceptor @Inject constructor(
    private val observers: LogoutObserverHolder,
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        val response = chain.proceed(chain.request())
        return response.also {
            if (it.code == 401) {
                // The holder calls every registered observer with silently set to false.
                observers.onLogout()
            }
        }
    }
}
