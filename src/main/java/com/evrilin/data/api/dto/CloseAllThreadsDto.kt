/*
 * Moshi body listing thread ids under "thread_list"; the list may be null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

class CloseAllThreadsDto(
    @Json(name = "thread_list") val threads: List<String>?
)
