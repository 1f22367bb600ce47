package com.evrilin.common.presentation.menu

import androidx.annotation.DrawableRes
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue

data class PopupListMenuItemVs(
    override val id: String,
    override val payload: Any?,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
    @DrawableRes val startIcon: Int = 0,
    @DrawableRes val endIcon: Int = 0
) : ItemVs
