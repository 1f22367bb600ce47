/*
 * View state for one title row, drawn by TitleDelegate.
 */
package com.evrilin.ui.profile.channels.base.presentation.vs

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.widget.adapter.decoration.Decoration

import java.util.UUID

/**
 * Each instance gets a random UUID id unless one is given, so two instances with equal titles
 * differ by default.
 */
data class TitleVs(
    override val id: String = UUID.randomUUID().toString(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    val title: TextValue
) : ItemVs
