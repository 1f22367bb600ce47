/*
 * Moshi body with one behaviour string; a plain class, so it has no data-class equals or copy.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

class ChangeLcBehaviorDto(
        @Json(name = "behaviour") val behaviour: String
)
