/*
 * Maps an API Facebook page DTO to the domain model, converting connection via
 * PageConnectionStatusBo.from.
 */
package com.evrilin.ui.signin.connect.pages.facebook.domain

import com.evrilin.data.api.dto.FbPageConnectionDto
import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo

fun FbPageConnectionDto.toBo() = FbPageConnectionBo(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    connection = PageConnectionStatusBo.from(connection),
)
