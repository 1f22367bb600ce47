package app.conversation

/** ConversationListAliasCrossRefDbo under the name its decompiled callers import; the class is com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo. */
typealias ConversationListAliasCrossRefDbo = com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo
