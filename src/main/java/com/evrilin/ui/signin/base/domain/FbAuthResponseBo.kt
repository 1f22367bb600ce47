/*
 * Domain object pairing a token string with the credentials DTO.
 */
package com.evrilin.ui.signin.base.domain

import com.evrilin.data.api.dto.CredentialsDto

data class FbAuthResponseBo(
    val token: String,
    val credentials: CredentialsDto
)
