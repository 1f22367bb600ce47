/*
 * Request body for a bulk action over the listed ids; Moshi's generated adapter maps each property
 * to its snake_case key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tag, sequence, segment and custom field targets default to null, so a caller can leave out
 * the ones it does not use.
 */
@JsonClass(generateAdapter = true)
data class BulkActionDto(

        @Json(name = "async")
        val async: String,

        @Json(name = "type")
        val actionType: String,

        @Json(name = "ids")
        val ids: List<String>,

        @Json(name = "selection_type")
        val selectionType: String,

        @Json(name = "tag_id")
        val tagId: Long? = null,

        @Json(name = "sequence_id")
        val sequenceId: Long? = null,

        @Json(name = "smart_segment_id")
        val smartSegmentId: Int? = null,

        @Json(name = "cuf_id")
        val cufId: String? = null,

        @Json(name = "cuf_value")
        val cufValue: String? = null
)
