/*
 * Holds the joined page, the current role on it, and whether it was already connected.
 */
package invite.accept

import com.evrilin.domain.entity.Page

internal data class AcceptInviteBo(
    val page: Page,
    val currentRole: String,
    val alreadyConnected: Boolean,
)
