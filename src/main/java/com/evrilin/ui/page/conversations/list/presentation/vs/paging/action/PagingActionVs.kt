/*
 * Describes one paging action row: its text with optional style, plus a list id, payload and
 * decoration. Each instance gets a random UUID id unless one is given.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.paging.action

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.widget.adapter.decoration.Decoration

import java.util.UUID

data class PagingActionVs(
    override val id: String = UUID.randomUUID().toString(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    val action: TextValue
) : ItemVs
