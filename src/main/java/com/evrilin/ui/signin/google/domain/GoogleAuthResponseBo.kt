/*
 * Models two Google auth outcomes: a merge carrying an auth state, or a token with credentials.
 */
package com.evrilin.ui.signin.google.domain

import com.evrilin.data.api.dto.CredentialsDto

sealed class GoogleAuthResponseBo {
    data class MergeFb(
        val authState: String
    ) : GoogleAuthResponseBo()

    data class Credentials(
        val token: String,
        val credentials: CredentialsDto
    ) : GoogleAuthResponseBo()
}
