/*
 * Spinner row model for ProgressItemDelegate: the id must be passed in, and a non-null
 * progressColor tints the spinner.
 */
package com.evrilin.common.presentation.paging.loader2

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue

data class ProgressItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val progressColor: ColorValue? = null
) : ItemVs
