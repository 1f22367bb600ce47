/*
 * Parcelable flags, one per kind of content, that travel in the message list args to
 * MessageListViewModel.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageSendParams(
    val canSendFile: Boolean,
    val canSendImage: Boolean,
    val canSendAudio: Boolean,
    val canSendSnippet: Boolean,
    val canSendFlow: Boolean,
    val canSendTemplate: Boolean,
    val canSendLocation: Boolean,
) : Parcelable
