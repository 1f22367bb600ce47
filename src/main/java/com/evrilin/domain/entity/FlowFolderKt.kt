/*
 * Maps a folder DTO to a FlowFolder, converting its timestamps to milliseconds and leaving deleted
 * at zero.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.flow.FlowFolderDto
import com.evrilin.domain.toMs

fun FlowFolderDto.toEntity() = FlowFolder(
    path = path,
    title = title,
    createdMs = created.toMs(),
    modifiedMs = modified.toMs(),
    countItems = countItems,
)
