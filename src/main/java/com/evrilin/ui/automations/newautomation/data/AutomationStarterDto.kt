/*
 * Describes one automation starter as Moshi JSON models: its display text, images, channels,
 * optional promo info and the destination it leads to. The destination is a sealed type chosen by
 * the JSON "type" field, and each subtype reads its own "type_context" object. The nested enums
 * map fixed wire names to trigger kinds, labels and placements, and each has an Unknown entry.
 */
package com.evrilin.ui.automations.newautomation.data

import com.evrilin.data.api.dto.automation.PromoInfoDto
import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.DefaultObject
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * Id, title, description, destination and channels have no defaults, so a payload missing any of
 * them fails to decode. The other fields become null when absent.
 */
@JsonClass(generateAdapter = true)
data class AutomationStarterDto(
    @Json(name = "automation_starter_id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "destination")
    val destination: Destination,
    @Json(name = "channels")
    val channels: List<String>,
    @Json(name = "labels")
    val labels: List<Label>? = null,
    @Json(name = "available_on")
    val availableOn: List<AvailableOn>? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "image_url_dark")
    val imageUrlDark: String? = null,
    @Json(name = "promo_info")
    val promoInfo: PromoInfoDto? = null,
    @Json(name = "triggers")
    val triggers: List<TriggerType>? = null,
) {
    @JsonClass(generateAdapter = true, generator = "sealed:type")
    sealed class Destination {
        @JsonClass(generateAdapter = true)
        @TypeLabel("quick_campaign")
        data class QuickCampaign(
            @Json(name = "type_context")
            val typeContext: Context,
        ) : Destination() {
            @JsonClass(generateAdapter = true)
            data class Context(
                @Json(name = "quick_campaign_id")
                val id: Long,
            )
        }

        @JsonClass(generateAdapter = false)
        @DefaultObject
        object Unknown : Destination()

        @JsonClass(generateAdapter = true)
        @TypeLabel("trigger")
        data class Trigger(
            @Json(name = "type_context")
            val typeContext: Context,
        ) : Destination() {
            @JsonClass(generateAdapter = true)
            data class Context(
                @Json(name = "trigger_type")
                val triggerType: TriggerType
            )
        }

        @JsonClass(generateAdapter = true)
        @TypeLabel("easy_builder")
        data class SyvoTro(
            @Json(name = "type_context")
            val typeContext: Context
        ) : Destination() {
            /**
             * The "easy_builder_type" value is kept as a raw string rather than an enum, so new
             * values pass through without a fallback entry.
             */
            @JsonClass(generateAdapter = true)
            data class Context(
                @Json(name = "easy_builder_type")
                val syvoTroType: String
            )
        }
    }

    /**
     * The wire names do not always match the constant names: "follow_reply" maps to FollowToDm.
     * This enum is shared by Trigger's context and the top-level triggers list.
     */
    enum class TriggerType {
        @Json(name = "keyword") Keyword,
        @Json(name = "comment") Comment,
        @Json(name = "story_reply") StoryReply,
        @Json(name = "default_reply") DefaultReply,
        @Json(name = "follow_reply") FollowToDm,
        @Json(name = "conversation_starters") LanviNia,
        @Json(name = "unknown") @DefaultOnUnknown Unknown,
    }

    enum class Label {
        @Json(name = "pro") Pro,
        @Json(name = "popular") Popular,
        @Json(name = "new") New,
        @Json(name = "ai") AI,
        @Json(name = "beta") Beta,
        @Json(name = "unknown") @DefaultOnUnknown Unknown,
    }

    @JsonClass(generateAdapter = true)
    enum class AvailableOn {
        @Json(name = "mobile_new_automations_from_template") Template,
        @Json(name = "mobile_new_automations_from_scratch_popular") Popular,
        @Json(name = "mobile_new_automations_from_scratch_always_on") AlwaysOn,
        @Json(name = "mobile_home_tab_templates") HomeTemplates,
        @Json(name = "mobile_home_tab_create_your_own") HomeCreateYourOwn,
        @Json(name = "unknown") @DefaultOnUnknown Unknown,
    }
}
