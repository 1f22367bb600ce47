/*
 * Holds everything the dev settings screen shows: optional user header plus rows.
 */
package com.evrilin.ui.dev.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class DevScreenVs(
    val userName: TextValue?,
    val userAvatar: ImageValue?,
    val items: List<ItemVs>
)
