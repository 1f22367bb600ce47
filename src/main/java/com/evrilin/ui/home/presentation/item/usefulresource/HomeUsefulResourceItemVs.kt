/*
 * Holds one useful-resource row for the home list: its payload, resource type and new flag, with
 * an id that defaults to a fresh randomId() per instance.
 */
package com.evrilin.ui.home.presentation.item.usefulresource

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.home.domain.HomeDataBo

data class HomeUsefulResourceItemVs(
    override val id: String = randomId(),
    val payload: String,
    val type: HomeDataBo.UsefulResource.Type,
    val isNew: Boolean,
) : ItemVs2
