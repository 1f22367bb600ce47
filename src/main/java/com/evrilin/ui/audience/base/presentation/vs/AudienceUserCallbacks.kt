/*
 * Holds the three handlers for taps on an audience user row, and each one gets the tapped User.
 */
package com.evrilin.ui.audience.base.presentation.vs

import com.evrilin.domain.entity.User

data class AudienceUserCallbacks(
    val onClick: (User) -> Unit,
    val onAvatarClick: (User) -> Unit,
    val onLongClick: (User) -> Unit,
)
