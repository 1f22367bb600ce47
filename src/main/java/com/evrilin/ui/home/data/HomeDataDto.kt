/*
 * Holds the home data object read from JSON, with @Json mapping each snake_case key. It has an
 * optional about section, optional campaign and WhatsApp automation values, two Instagram setup
 * booleans and a flags group.
 */
package com.evrilin.ui.home.data

import com.evrilin.ui.automations.base.data.IgPostsDto
import com.squareup.moshi.Json

data class HomeDataDto(
    @Json(name = "about")
    val about: About?,
    @Json(name = "flags")
    val flags: Flags = Flags(),
    @Json(name = "instagram_comment_replies")
    val instagramCampaigns: IgPostsDto?,
    @Json(name = "instagram_default_reply_configured")
    val instagramDefaultReplyConfigured: Boolean = false,
    @Json(name = "instagram_follow_to_dm_configured")
    val instagramFollowToDmConfigured: Boolean = false,
    @Json(name = "whatsapp_automations")
    val whatsAppAutomations: List<String>?,
) {

    /**
     * The templates entry point flag is false unless it is set to true.
     */
    data class Flags(
        @Json(name = "enable_mobile_new_template_list_entrypoint")
        val isTemplatesEntryPointEnabled: Boolean = false,
    )

    data class About(
        @Json(name = "active_flows_count")
        val activeFlowsCount: Int,
        @Json(name = "channels")
        val channels: List<String>,
        @Json(name = "user_name")
        val userName: String
    )
}
