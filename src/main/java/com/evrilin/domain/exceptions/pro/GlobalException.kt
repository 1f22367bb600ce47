/*
 * Declares an abstract unchecked exception that carries an optional message and cause.
 */
package com.evrilin.domain.exceptions.pro

abstract class GlobalException(
    override val message: String?,
    override val cause: Throwable?
): RuntimeException(message, cause)
