/*
 * Holds the state for the Instagram campaigns home item; id defaults to randomId(), so equal
 * arguments alone don't make two instances equal.
 */
package com.evrilin.ui.home.presentation.item.quickautomations

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.base.domain.IgPostBo

data class IgCampaignsItemVs(
    override val id: String = randomId(),
    val posts: ImmutableList<IgPostBo>?,
    val showDefaultReply: Boolean,
    val showFollowToDm: Boolean,
    val createInWebViewEnabled: Boolean,
) : ItemVs2
