/*
 * Immutable state for one selectable post row: the id required by ItemVs2, an image URL, a
 * timestamp and a link that may be absent.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state

import com.evrilin.design.compose.v2.ItemVs2

data class InstagramPostItemVs(
    override val id: String,
    val imageUrl: String,
    val timestamp: Long,
    val igUrl: String?,
) : ItemVs2
