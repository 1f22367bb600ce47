/*
 * Request body holding one namespace, which Moshi writes under the key "ns".
 */
package com.evrilin.ui.automations.list2.automation.data

import com.squareup.moshi.Json

data class DeleteFlowRequestDto(
    @Json(name = "ns")
    val namespace: String
)
