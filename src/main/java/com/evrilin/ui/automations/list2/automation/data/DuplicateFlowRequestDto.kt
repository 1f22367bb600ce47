/*
 * Request body: namespace under key "ns", plus a nullable name.
 */
package com.evrilin.ui.automations.list2.automation.data

import com.squareup.moshi.Json

data class DuplicateFlowRequestDto(
    @Json(name = "ns")
    val namespace: String,
    @Json(name = "name")
    val name: String?
)
