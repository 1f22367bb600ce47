/*
 * Sets the Accept-Language header on every request. The value comes from at most ten of the
 * device's adjusted default locales, with weights that fall by 0.1 per position.
 */
package com.evrilin.data.api.interceptor

import androidx.core.os.LocaleListCompat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageInterceptor @Inject constructor() : Interceptor {

    /**
     * This is computed once at construction, so later device locale changes do not reach this
     * instance.
     */
    private val acceptLanguage = getAcceptedLanguageHeaderValue()

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .header("Accept-Language", acceptLanguage)
            .build()
        return chain.proceed(newRequest)
    }

    private fun getAcceptedLanguageHeaderValue(): String {
        // Each weight is (10 - i) / 10, for example en-US;q=1.0, de-DE;q=0.9. joinToString
        // separates the entries with a comma and a space, and no locales gives an empty value.
        return getPreferredLocaleList(MAX_LOCALE_WEIGHT).mapIndexed { i, locale ->
            "${locale.toLanguageTag()};q=${(MAX_LOCALE_WEIGHT - i) / MAX_LOCALE_WEIGHT.toFloat()}"
        }.joinToString()
    }

    private fun getPreferredLocaleList(maxSize: Int): List<Locale> {
        val systemLocales = LocaleListCompat.getAdjustedDefault()
        val disabledSystemLocales = ArrayList<Locale>()
        // The cap at maxSize keeps the lowest weight at 0.1 or above. Null entries are skipped.
        repeat(min(maxSize, systemLocales.size())) { index ->
            systemLocales[index]?.let { disabledSystemLocales.add(it) }
        }
        return disabledSystemLocales
    }

    private companion object {

        private const val MAX_LOCALE_WEIGHT = 10
    }
}
