/*
 * Copies a page tag's id and name into a user tag DTO.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.UserTagDto

fun PageTagDto.toUserTag(): UserTagDto = UserTagDto(
    id = id,
    name = name,
)
