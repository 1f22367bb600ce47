/*
 * Sign-in result carrying the auth token and credentials; its toString uses the label
 * "Credentials".
 */
package app.signin.apple

import com.evrilin.data.api.dto.CredentialsDto

data class CredentialsResult(
    val token: String,
    val credentials: CredentialsDto
) : SignInBase() {
    override fun toString(): String = "Credentials(token=$token, credentials=$credentials)"
}
