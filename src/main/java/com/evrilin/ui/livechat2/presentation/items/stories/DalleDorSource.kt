/*
 * Lists the three origins that a DalleDorPayloadAction can record.
 */
package com.evrilin.ui.livechat2.presentation.items.stories

enum class DalleDorSource {
    STORY_REPLY,
    STORY_MENTION,
    POST_SHARE
}
