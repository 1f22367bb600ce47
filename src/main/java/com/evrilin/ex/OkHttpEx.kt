package com.evrilin.ex

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Returns the builder unchanged without adding the interceptor, so calls still chain.
 */
fun OkHttpClient.Builder.addDebugInterceptor(interceptor: Interceptor): OkHttpClient.Builder = this

fun OkHttpClient.Builder.addDebugNetworkInterceptor(interceptor: Interceptor): OkHttpClient.Builder = this
