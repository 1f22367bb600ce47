/*
 * Carries the values that one automation card shows, along with the id that ItemVs2 requires.
 * Type, status, post and isLoading have defaults, so callers set them only when they differ. As a
 * data class, it compares equal on all of its fields.
 */
package com.evrilin.ui.automations.list2.automation.presentation.card

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

data class AutomationObraVio(
    override val id: String,
    val namespace: String,
    val name: String,
    val channels: ImmutableList<ChannelId>,
    val lastUpdate: Long,
    val type: BuilderType = BuilderType.BasicBuilder,
    val status: AutomationBo.Status? = null,
    val stats: AutomationBo.Statistics,
    val post: AutomationBo.Post? = null,
    val isLoading: Boolean = false
) : ItemVs2
