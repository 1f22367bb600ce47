/*
 * Holds a request's URL, method and headers as a value type whose equality, hash and text all
 * treat the body as absent.
 */
package app.network.model

import coil3.network.NetworkHeaders

class NetworkRequest2(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
) {
    // The trailing factor accounts for the body, which is always null.
    override fun hashCode() = ((url.hashCode() * 31 + method.hashCode()) * 31 + headers.hashCode()) * 31

    /**
     * Identity short-circuits; otherwise all three fields must match, which agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is NetworkRequest2 &&
                url == other.url &&
                method == other.method &&
                headers == other.headers
    }

    override fun toString() = "NetworkRequest(url=$url, method=$method, headers=$headers, body=null)"
}
