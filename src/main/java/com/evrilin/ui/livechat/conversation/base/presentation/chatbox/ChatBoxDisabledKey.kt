/*
 * Fixed set of reasons a disabled chat box can report through its key.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

enum class ChatBoxDisabledKey : ChatBoxVs2.Disabled.Key {
    NO_SEAT, CHANNEL_REMOVED,
    WA_NEED_UPGRADE, SMS_NEED_UPGRADE, NO_OPT_IN,
    WA_TIMED_OUT, FB_TIMED_OUT, IG_TIMED_OUT, TT_TIMED_OUT, TT_MESSAGES_LIMIT
}
