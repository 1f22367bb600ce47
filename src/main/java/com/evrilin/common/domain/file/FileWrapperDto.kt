/*
 * Moshi DTO whose "file" JSON key holds an AttachmentDto.File.
 */
package com.evrilin.common.domain.file

import com.evrilin.data.api.dto.AttachmentDto
import com.squareup.moshi.Json

data class FileWrapperDto(
    @Json(name = "file") val file: AttachmentDto.File
)
