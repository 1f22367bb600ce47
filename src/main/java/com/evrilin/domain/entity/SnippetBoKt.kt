package com.evrilin.domain.entity

import com.evrilin.data.api.dto.SnippetDto

/**
 * Only type is converted, through SnippetBo.Type.of; the other fields pass through as-is.
 */
fun SnippetDto.toBo(): SnippetBo {
    return SnippetBo(
        id = id,
        title = title,
        content = content,
        type = SnippetBo.Type.of(type),
        frequency = frequency,
    )
}

/** The plain-function form of [SnippetDto.toBo], for references such as `map(::toBo)`. */
@JvmName("toBoOf")
fun toBo(dto: SnippetDto): SnippetBo = dto.toBo()
