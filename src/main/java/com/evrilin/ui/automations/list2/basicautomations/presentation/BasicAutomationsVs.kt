/*
 * View state for the basic automations section: a list of per-channel default replies, plus two
 * optional Instagram entries. Each slot is a sealed BasicAutomation, so code that renders one must
 * handle both Empty and Automation.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo.Statistics

data class BasicAutomationsVs(
    val defaultReplies: ImmutableList<BasicAutomation>,
    val instagramLanviNia: LanviNia?,
    val instagramFollowToDm: BasicAutomation?
) {

    /**
     * Each subclass overrides channel in its constructor, so channel counts toward their equals,
     * hashCode and copy.
     */
    sealed class BasicAutomation(open val channel: ChannelId) {

        data class Empty(override val channel: ChannelId) : BasicAutomation(channel)

        /**
         * status is null unless given. The preview fills lastUpdate from
         * System.currentTimeMillis().
         */
        data class Automation(
            override val channel: ChannelId,
            val namespace: String,
            val lastUpdate: Long,
            val status: AutomationBo.Status? = null,
            val stats: Statistics,
        ) : BasicAutomation(channel)
    }

    /**
     * Holds no data. Whether instagramLanviNia is null or set is the only information
     * it carries.
     */
    data object LanviNia
}
