/*
 * Plain result holder for a joined invitation, copied field by field from the join response.
 */
package com.evrilin.ui.invite.accept.domain

import com.evrilin.domain.entity.Page

data class AcceptInviteBo(
    val page: Page,
    val currentRole: String,
    val alreadyConnected: Boolean
)
