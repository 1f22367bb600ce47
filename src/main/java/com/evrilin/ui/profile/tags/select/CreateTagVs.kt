/*
 * Row state for a list item that offers to create a tag, with a loading flag.
 */
package com.evrilin.ui.profile.tags.select

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.widget.adapter.decoration.Decoration
import java.util.UUID

data class CreateTagVs(
    override val id: String = UUID.randomUUID().toString(),
    override val decoration: Decoration? = null,
    override val payload: String,
    val text: TextValue,
    val loading: Boolean = false
) : ItemVs
