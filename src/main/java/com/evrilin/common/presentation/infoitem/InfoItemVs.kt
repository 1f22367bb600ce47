/*
 * Describes one info row: a title, an optional icon and an untyped payload that is handed back to
 * InfoItemCallbacks when the row or its icon is tapped.
 */
package com.evrilin.common.presentation.infoitem

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class InfoItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val icon: ImageValue? = null
) : ItemVs
