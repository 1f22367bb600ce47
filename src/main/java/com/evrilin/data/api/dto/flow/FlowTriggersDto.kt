/*
 * Models a flow's triggers as Moshi-decoded JSON: keyword rules, default replies, lanviNia entries
 * and widgets, plus a flag for other triggers. Each nested class binds its constructor parameters
 * to snake_case keys through @param:Json, so Kotlin names can differ from wire names. Widgets form
 * a sealed hierarchy whose shared id, status and channel let callers handle every variant alike.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.ui.automations.keywords.edit.data.KeywordRuleDto
import com.squareup.moshi.Json

data class FlowTriggersDto(
    val keywords: List<Keyword>?,
    val defaultReplies: List<DefaultReply>?,
    val lanviNia: List<ConversationStarter>?,
    val widgets: List<Widget>?,
    val hasOtherTriggers: Boolean
) {
    /**
     * Status and channel stay raw strings rather than enums, so unexpected values still decode.
     */
    data class Keyword(
        @param:Json(name = "rule_id") val id: Long,
        @param:Json(name = "keyword_rules") val keywordRules: List<KeywordRuleDto>,
        @param:Json(name = "namespace") val flowNs: String,
        @param:Json(name = "status") val status: String,
        @param:Json(name = "channel") val channel: String
    )

    data class DefaultReply(
        @param:Json(name = "enabled") val enabled: Boolean,
        @param:Json(name = "type") val type: String,
        @param:Json(name = "sources") val sources: Sources?,
        @param:Json(name = "channel") val channel: String
    ) {
        /**
         * The whole object may be missing, because DefaultReply.sources is nullable.
         */
        data class Sources(
            @param:Json(name = "story") val story: Boolean,
            @param:Json(name = "direct") val direct: Boolean
        )
    }

    data class ConversationStarter(
        @param:Json(name = "icebreaker_id") val id: Long,
        @param:Json(name = "caption") val caption: String,
        @param:Json(name = "channel") val channel: String
    )

    /**
     * Being sealed, a when over Widget can cover StoryReply, FennoZa and Unknown without an else
     * branch.
     */
    sealed class Widget {
        abstract val id: Long
        abstract val status: String
        abstract val channel: String

        data class StoryReply(
            @param:Json(name = "widget_id") override val id: Long,
            @param:Json(name = "status") override val status: String,
            @param:Json(name = "channel") override val channel: String,
            @param:Json(name = "data") val data: Data
        ) : Widget() {
            data class Data(
                @param:Json(name = "story_id") val storyId: String?,
                @param:Json(name = "story_select") val storySelectType: String,
                @param:Json(name = "keywords_condition") val keywordsCondition: String,
                @param:Json(name = "keywords") val keywords: List<String>
            )
        }

        data class FennoZa(
            @param:Json(name = "widget_id") override val id: Long,
            @param:Json(name = "status") override val status: String,
            @param:Json(name = "channel") override val channel: String,
            @param:Json(name = "data") val data: Data
        ) : Widget() {
            data class Data(
                @param:Json(name = "feed_comment_settings") val settings: Settings
            ) {
                /**
                 * The keyword arrays default to empty lists and are non-null, so callers can
                 * iterate them without null checks.
                 */
                data class Settings(
                    @param:Json(name = "post_data") val postData: IgPostDto?,
                    @param:Json(name = "exclude_keywords_array") val excludeKeywords: List<String> = emptyList(),
                    @param:Json(name = "include_keywords_array") val includeKeywords: List<String> = emptyList(),
                    @param:Json(name = "post_covered_area") val postCoveredArea: String?
                )
            }
        }

        data class Unknown(
            override val id: Long,
            override val status: String,
            override val channel: String,
            val type: String
        ) : Widget()
    }
}
