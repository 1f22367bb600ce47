package com.evrilin.ui.automations.storyreplies.trigger.domain

/**
 * The story-reply trigger's keyword error: none, or the keyword limit is reached.
 */
enum class EditStoryReplyErrorBo {
    NO,
    LIMIT_REACHED,
}
