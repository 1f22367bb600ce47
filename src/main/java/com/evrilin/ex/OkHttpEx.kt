package com.evrilin.ex

import com.evrilin.BuildConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Adds the interceptor in internal builds only; other builds get the builder unchanged, so calls still chain.
 */
fun OkHttpClient.Builder.addDebugInterceptor(interceptor: Interceptor): OkHttpClient.Builder =
    if (BuildConfig.IS_INTERNAL_BUILD) addInterceptor(interceptor) else this

fun OkHttpClient.Builder.addDebugNetworkInterceptor(interceptor: Interceptor): OkHttpClient.Builder = this
