/*
 * Holds the product tier read from the type key, either essential or pro; Unknown is marked
 * DefaultOnUnknown and has no @Json name.
 */
package com.evrilin.ui.billing.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class ProductTypeDto {
    @Json(name = "essential")
    Essential,

    @Json(name = "pro")
    Pro,

    @DefaultOnUnknown
    Unknown,
}
