/*
 * Request body for sending a flow to a user; unless given, each instance gets a new random UUID as
 * client_flow_oid and a fixed send_type.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import java.util.UUID

data class SendFlowDataDto(
    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "flow_ns") val flowNs: String,
    @Json(name = "send_type") val sendType: String = "mobile_android_live_chat",
    @Json(name = "client_flow_oid") val clientId: String = UUID.randomUUID().toString()
)
