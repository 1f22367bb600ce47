/*
 * Maps throwables to user-facing snackbar text and gives throwable classes as canonical-name
 * strings.
 */
package com.evrilin.ex

import com.evrilin.R
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource

import java.io.IOException

import kotlin.reflect.KClass

fun Throwable.toStringForSnack(): TextValue = when (this) {
    is IOException -> R.string.subtitle_empty_view_no_connection.toTextValueResource()
    is ApiError.BadRequest -> {
        // A BadRequest carrying a spec title shows that title; if toTextValueChars returns null,
        // it falls back to the same generic text as every other non-IO error.
        val message = this.info?.spec?.title
        when {
            message != null -> message.toTextValueChars() ?: R.string.subtitle_empty_view_oops.toTextValueResource()
            else -> R.string.subtitle_empty_view_oops.toTextValueResource()
        }
    }
    else -> R.string.subtitle_empty_view_oops.toTextValueResource()
}

/**
 * canonicalName is null for anonymous and local classes, so both functions may return null.
 */
fun Throwable.asString() = javaClass.canonicalName

fun KClass<out Throwable>.asString() = java.canonicalName
