/*
 * Holds the state for one paging action item: the ItemVs fields plus the action label as a
 * TextValue2.
 */
package com.evrilin.common.presentation.paging.action

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.value.TextValue2

data class PagingActionVs(
    override val id: String = randomId(),
    override val payload: String,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val action: TextValue2,
) : ItemVs
