/*
 * Auth state carrying the session token plus the credentials returned at sign-in.
 */
package auth

import com.evrilin.data.api.dto.CredentialsDto

internal data class CredentialsAuth(
    val token: String,
    val credentials: CredentialsDto,
) : AuthState() {
    override fun toString() = "Credentials(token=$token, credentials=$credentials)"
}
