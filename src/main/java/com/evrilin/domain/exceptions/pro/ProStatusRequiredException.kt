package com.evrilin.domain.exceptions.pro

import feature.Feature

/**
 * Carries the Feature.Type that requires Pro status, together with the message and optional cause.
 */
data class ProStatusRequiredException(
    val type: Feature.Type,

    override val message: String,

    override val cause: Throwable? = null
) : GlobalException(message ,cause) {


}
