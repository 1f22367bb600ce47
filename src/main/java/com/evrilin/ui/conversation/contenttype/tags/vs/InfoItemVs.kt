/*
 * A plain list item whose id is "info" and which has no payload or decoration unless given.
 */
package com.evrilin.ui.conversation.contenttype.tags.vs

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.widget.adapter.decoration.Decoration

data class InfoItemVs(
    override val id: String = "info",
    override val payload: Any? = null,
    override val decoration: Decoration? = null
) : ItemVs
