package com.evrilin.ui.livechat3.conversation.presentation.items.template

import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextMenuCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.video.VideoCallbacks

/**
 * A template message shows header media, text with shortcuts and a long-press menu, so it takes
 * the callbacks of each of those parts.
 */
interface TemplateCallbacks :
    TextCallbacks,
    TextMenuCallbacks,
    ShareMessageCallbacks,
    ImageCallbacks,
    VideoCallbacks,
    FileCallbacks
