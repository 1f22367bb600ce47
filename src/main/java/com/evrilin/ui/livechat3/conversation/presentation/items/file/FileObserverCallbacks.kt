/*
 * Start and stop hooks for watching a message's file by URL; stopping needs no file name.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file

interface FileObserverCallbacks {

    fun onStartObserveFile(
        messageId: String,
        fileUrl: String,
        fileName: String
    )

    fun onStopObserveFile(
        messageId: String,
        fileUrl: String
    )

}
