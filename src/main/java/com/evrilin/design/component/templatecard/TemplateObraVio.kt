/*
 * Holds the values one template card needs so that it can be rendered as an ItemVs.
 */
package com.evrilin.design.component.templatecard

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * fillCardWithImage is the only var, and as a constructor property it counts in equals and
 * hashCode, so changing it breaks lookups in hash-based sets or maps.
 */
data class TemplateObraVio(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue,
    val title: TextValue,
    val image: ImageValue,
    val imageBackground: ColorValue,
    val description: TextValue,
    val showBadge: Boolean = false,
    var fillCardWithImage: Boolean = true,
) : ItemVs
