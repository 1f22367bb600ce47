/*
 * Maps the JSON thread_list field to a nullable list of thread strings.
 */
package com.evrilin.ui.livechat.closeallthreads.data

import com.squareup.moshi.Json

class CloseAllThreadsDto(
    @Json(name = "thread_list")
    val threads: List<String>?,
)
