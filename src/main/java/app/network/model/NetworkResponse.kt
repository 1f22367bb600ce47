/*
 * Holds one network response's status code, request and response times, headers, optional body and
 * an opaque delegate as a value type compared field by field.
 */
package app.network.model

import coil3.network.NetworkHeaders
import coil3.network.NetworkResponseBody

internal class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: NetworkResponseBody?,
    val delegate: Any?,
) {
    /**
     * Folds every field with the usual multiplier of 31 in declaration order. A null body or
     * delegate adds 0, so two responses that both lack these hash alike when the other fields
     * match.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + requestMillis.hashCode()
        result = 31 * result + responseMillis.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (delegate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?) = this === other || other is NetworkResponse &&
            code == other.code &&
            requestMillis == other.requestMillis &&
            responseMillis == other.responseMillis &&
            headers == other.headers &&
            body == other.body &&
            delegate == other.delegate

    override fun toString() =
        "NetworkResponse(code=$code, requestMillis=$requestMillis, responseMillis=$responseMillis, " +
                "headers=$headers, body=$body, delegate=$delegate)"
}
