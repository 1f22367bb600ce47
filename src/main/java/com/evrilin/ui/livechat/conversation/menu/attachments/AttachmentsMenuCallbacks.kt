/*
 * Click handlers for the attachments menu; only onRecentClick carries data, the tapped recent
 * entry.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments

interface AttachmentsMenuCallbacks {
    fun onCloseMenuClick()
    fun onRecentClick(item: RecentVs)

    fun onPhotoClick()
    fun onFileClick()
    fun onAudioClick()
    fun onLocationClick()
    fun onFlowsClick()
    fun onCannedResponsesClick()
    fun onMessageTemplatesClick()
}
