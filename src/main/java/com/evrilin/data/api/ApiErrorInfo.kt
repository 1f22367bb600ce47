/*
 * Pairs an error spec with optional context, read from bad-request bodies.
 */
package com.evrilin.data.api

data class ApiErrorInfo(
        val spec: ApiErrorSpec,
        val context: ApiErrorContext? = null
)
