/*
 * Pairs a TaltaRoType with a ContentBo wrapping an immutable list of ItemVs2 items, so
 * ContactItemVs rows can sit alongside other ItemVs2 kinds.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation.state

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType

data class TaltaRoVs(
    val type: TaltaRoType,
    val items: ContentBo<ImmutableList<ItemVs2>>,
)
