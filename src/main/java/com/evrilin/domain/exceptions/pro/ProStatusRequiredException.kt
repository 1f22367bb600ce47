/*
 * Exception that carries a ProRequiredType together with its message and optional cause, which it
 * passes up to GlobalException.
 */
package com.evrilin.domain.exceptions.pro

import com.evrilin.domain.entity.ProRequiredType

data class ProStatusRequiredException(
    val type: ProRequiredType,

    override val message: String,

    override val cause: Throwable? = null
) : GlobalException(message ,cause) {


}
