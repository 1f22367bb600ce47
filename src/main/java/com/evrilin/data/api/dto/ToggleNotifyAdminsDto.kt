/*
 * Holds a single boolean under mobile_notify_admin_enabled, exposed as isEnabled.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ToggleNotifyAdminsDto(
    @Json(name = "mobile_notify_admin_enabled") val isEnabled: Boolean
)
