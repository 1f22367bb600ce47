/*
 * Flattens the DTO's nested data field into the domain object's two fields.
 */
package com.evrilin.ui.signin.base.domain

import com.evrilin.data.api.dto.FbAuthResponseDto

fun FbAuthResponseDto.toBo() = FbAuthResponseBo(
    token = data.token,
    credentials = data.credentials,
)
