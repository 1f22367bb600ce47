package app.conversation

/** ConversationLabelCrossRefDbo under the name its decompiled callers import; the class is com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo. */
typealias ConversationLabelCrossRefDbo = com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo
