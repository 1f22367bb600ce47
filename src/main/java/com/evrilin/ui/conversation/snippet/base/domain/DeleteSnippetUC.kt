package com.evrilin.ui.conversation.snippet.base.domain

/** DeleteSnippetUC under the name its decompiled callers import; the class is com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC. */
typealias DeleteSnippetUC = com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC
