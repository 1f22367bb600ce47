/*
 * Holds the data for a placeholder row: an optional icon, title, message and two button labels,
 * each null by default.
 */
package com.evrilin.common.presentation.placeholder

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class PlaceholderItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue? = null,
    val title: TextValue? = null,
    val message: TextValue? = null,
    val primaryButton: TextValue? = null,
    val secondaryButton: TextValue? = null
) : ItemVs
