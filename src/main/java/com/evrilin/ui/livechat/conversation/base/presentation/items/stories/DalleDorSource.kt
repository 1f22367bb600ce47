/*
 * Names the three origins a DalleDorVs item can carry and pass on with a story click.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories

enum class DalleDorSource {
    STORY_REPLY, STORY_MENTION, POST_SHARE
}
