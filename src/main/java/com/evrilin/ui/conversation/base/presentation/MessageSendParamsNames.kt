package com.evrilin.ui.conversation.base.presentation

import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams as LiveChatMessageSendParams

/**
 * FragmentCreator's call form of the live chat MessageSendParams: the same seven flags in the same
 * order under their older argument names (the pager's R8 twin passes the same per-channel values
 * positionally: filters -> file, clear filters -> image, refresh -> audio, text -> snippet,
 * photo -> flow, video -> template, audio -> location).
 */
fun MessageSendParams(
    isConfigureFiltersVisible: Boolean,
    isClearFiltersVisible: Boolean,
    isRefreshChatVisible: Boolean,
    isTextOptionVisible: Boolean,
    isPhotoOptionVisible: Boolean,
    isVideoOptionVisible: Boolean,
    isAudioOptionVisible: Boolean,
): LiveChatMessageSendParams = LiveChatMessageSendParams(
    isConfigureFiltersVisible,
    isClearFiltersVisible,
    isRefreshChatVisible,
    isTextOptionVisible,
    isPhotoOptionVisible,
    isVideoOptionVisible,
    isAudioOptionVisible,
)
