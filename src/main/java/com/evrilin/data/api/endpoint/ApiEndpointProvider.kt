/*
 * Reads the endpoint from the factory on each access, so url always reflects the factory's current
 * answer.
 */
package com.evrilin.data.api.endpoint

import com.evrilin.data.api.endpoint.factory.ApiEndpointFactory

class ApiEndpointProvider(
    private val endpointFactory: ApiEndpointFactory
) {

    val endpoint: ApiEndpoint
        get() = endpointFactory.endpoint

    val url: String
        get() = endpoint.url
}
