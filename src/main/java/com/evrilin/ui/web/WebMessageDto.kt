/*
 * Moshi model of a message posted from web content: a required type plus optional data holding an
 * optional reason. Each enum constant is bound to its wire name by @Json. A missing data or reason
 * field takes the null default.
 */
package com.evrilin.ui.web

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebMessageDto(
    @Json(name = "type") val type: Type,
    @Json(name = "data") val data: Data? = null,
) {

    enum class Type {
        @Json(name = "CLOSE_QUESTIONNAIRE") CloseQuestionnaire,
        @Json(name = "FINISH_QUESTIONNAIRE") FinishQuestionnaire,
        @Json(name = "SUBMIT_ERROR_EASY_BUILDER") SubmitErrorSyvoTro,
        @Json(name = "SUBMIT_SUCCESS_EASY_BUILDER") SubmitSuccessSyvoTro,
        @Json(name = "CHANGE_FLOW_STATUS_EASY_BUILDER") ChangeFlowStatusSyvoTro,
        @Json(name = "BUTTON_BACK_CLICKED_EASY_BUILDER") ButtonBackClickedSyvoTro,
        @Json(name = "UPDATE_IG_PERMISSIONS_EASY_BUILDER") UpdateIgPermissionsSyvoTro,
        @DefaultOnUnknown
        @Json(name = "UNKNOWN") Unknown
    }

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "reason") val reason: Reason? = null,
    ) {
        enum class Reason {
            @Json(name = "widgets_limit") WidgetsLimit,
            @Json(name = "condition_ig_account_follower") ConditionIgAccountFollower,
            @DefaultOnUnknown
            @Json(name = "unknown") Unknown
        }
    }
}
