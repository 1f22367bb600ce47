/*
 * An AccountStatus for a connected account, with an optional name and avatar URL, printed as
 * Connected(...).
 */
package app.chat.status

import app.collections2.AccountStatus

data class ConnectedAccount(
    val name: String? = null,
    val avatarUrl: String? = null
) : AccountStatus() {
    override fun toString(): String = "Connected(name=$name, avatarUrl=$avatarUrl)"
}
