/*
 * Pairs an SSL socket factory with the trust manager that goes with it.
 */
package com.evrilin.di.app

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class SslConfig(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)
