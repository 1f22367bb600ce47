/*
 * Request body that toggles skipping story replies, with isEnabled serialized under the key
 * is_enabled.
 */
package com.evrilin.data.api.dto.defaultreply

import com.squareup.moshi.Json

data class SwitchSkipStoryRepliesRequestDto(@Json(name = "is_enabled") val isEnabled: Boolean)
