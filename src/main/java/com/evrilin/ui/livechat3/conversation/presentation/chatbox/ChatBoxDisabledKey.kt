/*
 * Lists the reasons the chat box can be disabled, serving as the disabled state's key.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

enum class ChatBoxDisabledKey : ChatBoxVs2.Disabled.Key {
    NO_SEAT,
    CHANNEL_REMOVED,
    NEED_PRO,
    NO_OPT_IN,
    WA_TIMED_OUT,
    FB_TIMED_OUT,
    IG_TIMED_OUT,
}
