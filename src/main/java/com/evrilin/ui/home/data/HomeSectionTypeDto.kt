/*
 * Maps each home section type that the JSON may name from its wire string to an enum constant.
 */
package com.evrilin.ui.home.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class HomeSectionTypeDto {
    @Json(name = "stories") Stories,
    @Json(name = "iap_banner") IapBanner,
    @Json(name = "iap_contacts_limitation_banner") IapContactsLimitationBanner,
    @Json(name = "recent_automations") RecentAutomations,
    @Json(name = "ig_triggers") IgTriggers,
    @Json(name = "wa_triggers") WaTriggers,
    @Json(name = "connect_channel") ConnectChannel,
    @Json(name = "create_your_own") CreateYourOwn,
    @Json(name = "templates") Templates,
    /**
     * Unknown has no wire name of its own and is the only constant marked DefaultOnUnknown.
     */
    @DefaultOnUnknown Unknown
}
