package app.conversation

/** ConversationLabelDbo under the name its decompiled callers import; the class is com.evrilin.ui.livechat.common.data.ConversationLabelDbo. */
typealias ConversationLabelDbo = com.evrilin.ui.livechat.common.data.ConversationLabelDbo
