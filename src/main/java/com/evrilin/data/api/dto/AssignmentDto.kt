package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Answer of the assignment request: the assignment now in force, null when unassigned. */
data class AssignmentDto(
    @Json(name = "assignment") val assignment: AssignedManagerDto? = null,
)
