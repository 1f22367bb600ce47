/*
 * Gender values as spelled in the API's JSON; Moshi matches male and female by their @Json names.
 */
package com.evrilin.data.api.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserGenderDto {

    @Json(name = "male") Male,
    @Json(name = "female") Female,
    @DefaultOnUnknown Unknown

}
