package com.evrilin.ui.profile.fields.base.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextValue
import com.evrilin.ui.profile.base.domain.bo.CufBo

/**
 * Row for one CufBo; title and both tints are required, while subtitle and value may be null.
 * (The fields of app/cuf/CufVs.kt, the decompiled copy, as the ItemVs the field delegates bind.)
 */
data class CufVs(
    override val id: String,
    override val payload: CufBo,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue.Chars,
    val subtitle: TextValue? = null,
    val value: TextValue? = null,
    val iconTint: ColorValue.Resource,
    val backgroundTint: ColorValue.Resource,
) : ItemVs
