package com.evrilin.ui.invite.accept.presentation

import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * View state of the invite UI info
 */
data class InviteVs(
    val accountAvatar: ImageValue?,
    val userAvatar: String?,
    val text: TextValue,
    val action: TextButtonVs
)
