/*
 * Carries extra error data, here a profile's id, name and avatar.
 */
package com.evrilin.data.api

sealed class ApiErrorContext {
    data class BadRequestNoProfile(
            val id: String,
            val name: String,
            val avatarUrl: String? = null
    ) : ApiErrorContext()
}
