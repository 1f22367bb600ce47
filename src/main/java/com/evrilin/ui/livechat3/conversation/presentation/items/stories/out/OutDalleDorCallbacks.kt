/*
 * Combines the outgoing-message callbacks with the story callbacks into one contract for outgoing
 * DalleDor items.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.StoryCallbacks

interface OutDalleDorCallbacks :
    OutMessageCallbacks,
    StoryCallbacks
