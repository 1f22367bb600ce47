/*
 * Home-screen list item holding IgPostBo posts. Unless an id is passed, each instance takes one
 * from randomId().
 */
package com.evrilin.ui.home.presentation.item.igcampaigns

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.IgPostBo

data class HomeIgCampaignsItemVs(
    override val id: String = randomId(),
    val posts: ImmutableList<IgPostBo>
) : ItemVs2
