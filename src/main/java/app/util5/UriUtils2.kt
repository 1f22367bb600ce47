/*
 * Checks and rewrites android.net.Uri values: two scheme and host tests, a https prefix for
 * scheme-less URIs, and a referrer query parameter for most pages.
 */
package app.util5

import android.net.Uri

object UriUtils2 {
    private const val URI_SCHEME = "evrilin"
    private const val SCHEME_HTTPS = "https"

    /**
     * Compiled on first use; matches() needs the whole host, so one optional leading label passes
     * but two nested labels fail.
     */
    private val lazyHostRegex = lazy(LazyThreadSafetyMode.NONE) { "([\\w\\-]+\\.)?evrilin(stage|dev)?\\.com".toRegex() }

    fun isAppScheme(uri: Uri): Boolean {
        return uri.scheme == URI_SCHEME
    }

    fun isAllowedHttpsUri(uri: Uri): Boolean {
        return uri.scheme == SCHEME_HTTPS && uri.host?.matches(lazyHostRegex.value) == true
    }

    fun withHttpsScheme(uri: Uri): Uri {
        val uriIsValid = uri.isAbsolute || uri.isOpaque
        return if (uriIsValid.not()) Uri.parse("$SCHEME_HTTPS://$uri") else uri
    }

    @JvmStatic
    fun Uri.withMobileReferrer(): Uri {
        if (
            (pathSegments.size == 1 && lastPathSegment == "support")
            || (pathSegments.size == 3 && pathSegments[1] == "webview")
        ) {
            // there should be {site}/support, {site}/[page id]/webview
            return this
        }

        val utmParams = mapOf("referrer" to "mobile-app")
        // appendQueryParameter adds rather than replaces, so an existing referrer parameter ends
        // up twice.
        return buildUpon()
            .run {
                utmParams.forEach { appendQueryParameter(it.key, it.value) }
                build()
            }
    }
}
