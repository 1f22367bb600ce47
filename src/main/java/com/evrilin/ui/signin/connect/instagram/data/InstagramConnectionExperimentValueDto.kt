/*
 * Experiment value whose enabled JSON key maps to newConnectionEnabled.
 */
package com.evrilin.ui.signin.connect.instagram.data

import com.squareup.moshi.Json

class InstagramConnectionExperimentValueDto(
    @Json(name = "enabled") val newConnectionEnabled: Boolean
)
