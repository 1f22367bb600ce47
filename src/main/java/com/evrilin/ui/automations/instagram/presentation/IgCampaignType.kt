/*
 * Campaign kinds that the choose-type screen's two cards report.
 */
package com.evrilin.ui.automations.instagram.presentation

enum class IgCampaignType {
    COMMENT_REPLY,
    STORY_REPLY,
}
