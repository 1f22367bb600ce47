/*
 * Type check that GlobalExceptionHandler runs before casting a throwable to GlobalException.
 */
package com.evrilin.common.domain.exceptions.global

import com.evrilin.domain.exceptions.pro.GlobalException

fun Throwable.isGlobalException(): Boolean = this is GlobalException
