/*
 * Hooks to start and stop observing a message's file by URL.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file

interface FileObserverCallbacks {
    fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String)
    fun onStopObserveFile(messageId: String, fileUrl: String)
}
