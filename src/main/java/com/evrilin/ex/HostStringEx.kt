package com.evrilin.ex

import android.net.Uri

import com.evrilin.data.api.endpoint.ApiEndpoint

/**
 * Matches one label between "app." and ".evrilin.io", e.g. "app.dev-1.evrilin.io"; deeper
 * subdomains never match.
 */
private val evrilinCustomDevHostRegex = """^app\.[A-Za-z0-9-]+\.manychat\.io$""".toRegex()
val String.isEvrilinCustomDevHost: Boolean get() = evrilinCustomDevHostRegex.matches(this)

/**
 * Hosts are read once when the file loads; URLs without a host are dropped.
 */
private val evrilinBundledHosts = ApiEndpoint.BUNDLED_VALUES
        .mapNotNull { Uri.parse(it.url).host }
        .toSet()
val String.isEvrilinBundledHost: Boolean get() = this in evrilinBundledHosts
