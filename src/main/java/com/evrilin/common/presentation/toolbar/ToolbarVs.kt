/*
 * Holds the state a toolbar is drawn from, where only the title is required; bind in ToolbarVsKt
 * reads the title and icon.
 */
package com.evrilin.common.presentation.toolbar

import androidx.annotation.MenuRes

import com.evrilin.common.presentation.menu.PopupListMenuItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * The payload field is typed Any? and has no constraint on its contents.
 */
data class ToolbarVs(
    val payload: Any? = null,
    val title: TextValue,
    val icon: ImageValue? = null,
    val titleIcon: ImageValue? = null,
    @MenuRes val menuRes: Int? = null,
    val searchVisible: Boolean = false,
    val overflowMenuItems: List<PopupListMenuItemVs>? = null
)
