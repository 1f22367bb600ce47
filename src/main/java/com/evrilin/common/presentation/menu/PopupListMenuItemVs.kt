package com.evrilin.common.presentation.menu

import androidx.annotation.DrawableRes
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue

data class PopupListMenuItemVs(
    override val id: String,
    val value: Any?,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val label: TextValue,
    @DrawableRes val leadingIcon: Int = 0,
    @DrawableRes val trailingIcon: Int = 0
) : ItemVs {
    /** The value the item stands for, e.g. the SortBy a sort menu row selects. */
    override val payload: Any? get() = value
}
