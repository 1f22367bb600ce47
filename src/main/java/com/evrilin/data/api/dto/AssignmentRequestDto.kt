package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Assigns the subscriber's thread to the agent; a null agent id unassigns it. */
data class AssignmentRequestDto(
    @Json(name = "assign_agent_ids") val assignAgentIds: String?,
    @Json(name = "subscriber_id") val subscriberId: String,
)
