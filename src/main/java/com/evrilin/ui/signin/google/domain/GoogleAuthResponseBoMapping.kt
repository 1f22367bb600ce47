/*
 * Maps each GoogleAuthResponseDto variant to the matching GoogleAuthResponseBo and copies its
 * fields unchanged. Java callers see these functions under GoogleAuthResponseBoKt.
 */
@file:JvmName("GoogleAuthResponseBoKt")

package com.evrilin.ui.signin.google.domain

import com.evrilin.data.api.dto.GoogleAuthResponseDto

fun GoogleAuthResponseDto.toBo(): GoogleAuthResponseBo {
    return when (this) {
        is GoogleAuthResponseDto.MergeFb -> {
            GoogleAuthResponseBo.MergeFb(this.authState)
        }

        is GoogleAuthResponseDto.Credentials -> {
            GoogleAuthResponseBo.Credentials(this.token, this.credentials)
        }
    }
}
