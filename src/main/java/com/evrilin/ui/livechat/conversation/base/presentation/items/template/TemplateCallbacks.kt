/*
 * Groups the text, text-menu, image, video and file callback contracts, which cover a template's
 * body text and each of its header kinds. OutTemplateItemCallbacks builds on it for outgoing
 * items.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.template

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageMenuCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.video.VideoCallbacks

interface TemplateCallbacks :
    TextCallbacks,
    TextMessageMenuCallbacks,
    ImageCallbacks,
    VideoCallbacks,
    FileCallbacks
