package com.evrilin.ui.home.domain

import hirondelle.date4j.DateTime
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.common.domain.LocalAutomationType

/**
 * about, igCampaigns and waAutomations may each be null, which is a separate state from an empty
 * list and must be handled apart.
 */
data class HomeDataBo(
    val about: About?,
    val flags: Flags,
    val igCampaigns: List<IgPostBo>?,
    val igDefaultReplyConfigured: Boolean,
    val igFollowToDmConfigured: Boolean,
    val waAutomations: List<LocalAutomationType>?
) {

    data class About(
        val activeFlowsCount: Int,
        val channelIds: List<ChannelId>,
        val userName: String
    )

    data class Flags(
        val isTemplatesEntryPointEnabled: Boolean
    )

    /**
     * A useful-resource link shown on the home tab; type picks its icon and title, link is opened
     * on click (see HomeUsefulResourceItem and UsefulResourcesCallbacks).
     */
    data class UsefulResource(
        val type: Type,
        val link: String
    ) {
        enum class Type {
            EVRILIN_BOT,
            HELP_CENTER,
            COMMUNITY,
            MESSENGER_MARKETING_EXPERTS
        }
    }

    /**
     * The Instagram activity recap card of the home tab: per time scope either still gathering
     * (readinessDate = when the 7-day data is ready, null for the 1-day scope) or ready data.
     */
    object IgActivityRecap {
        enum class TimeScope {
            ONE_DAY,
            SEVEN_DAYS
        }

        sealed interface ScopedData {
            data class Gathering(val readinessDate: DateTime?) : ScopedData

            data class Data(
                val comments: Statistics,
                val storyReplies: Statistics,
                val storyMentions: Statistics,
                val directMessages: Statistics,
                val all: Statistics,
            ) : ScopedData {
                /**
                 * total events of the kind and the percentage of them handled by automations;
                 * auto is the automated count that percentage gives.
                 */
                data class Statistics(
                    val total: Long,
                    val percent: Int,
                ) {
                    val auto: Long get() = total * percent / 100
                }
            }
        }
    }
}
