/*
 * Domain model for the two Apple sign-in outcomes, a token with credentials or a MergeFb auth
 * state, plus a mapper from the API DTO.
 */
package com.evrilin.ui.signin.apple.domain

import com.evrilin.data.api.dto.AppleAuthResponseDto
import com.evrilin.data.api.dto.CredentialsDto

sealed class AppleAuthResponseBo {
    data class Credentials(val token: String, val credentials: CredentialsDto) : AppleAuthResponseBo()

    data class MergeFb(val authState: String) : AppleAuthResponseBo()
}

fun AppleAuthResponseDto.toBo(): AppleAuthResponseBo {
    // The when has no else branch, so a new DTO subtype needs a branch here before this compiles.
    return when (this) {
        is AppleAuthResponseDto.MergeFb -> AppleAuthResponseBo.MergeFb(authState)
        is AppleAuthResponseDto.Credentials -> AppleAuthResponseBo.Credentials(token, credentials)
    }
}
