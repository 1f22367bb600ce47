/*
 * Record with no @Json names, so its JSON keys equal the camelCase property names.
 */
package com.evrilin.data.api.dto

data class CufDto(
    val id: String,
    val folderId: String,
    val type: String,
    val status: String,
    val caption: String,
    val description: String?,
    val value: String?,
    val createdTs: Long,
    val lastUsageTs: Long?
)
