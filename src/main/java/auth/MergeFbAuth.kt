/*
 * Auth state carrying only the string returned for MergeFb.
 */
package auth

internal data class MergeFbAuth(
    val authState: String,
) : AuthState() {
    override fun toString() = "MergeFb(authState=$authState)"
}
