/*
 * A Payload variant that keeps only the raw type string, which may be null.
 */
package com.evrilin.domain.entity

data class UnknownPayload(
    val type: String?,
) : Payload()
