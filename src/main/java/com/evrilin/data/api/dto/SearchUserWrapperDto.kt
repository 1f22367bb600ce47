/*
 * Moshi envelope that unwraps the user object found under the subscriber key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SearchUserWrapperDto(
    @Json(name = "subscriber")
    val user: SearchUserDto,
)
