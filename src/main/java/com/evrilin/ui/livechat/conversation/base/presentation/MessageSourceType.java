/*
 * Lists the source kinds of a message; TryAgainMenuActionCreator parses these names with valueOf.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

public enum MessageSourceType {
    OUT_MESSAGE,
    OUT_IMAGE,
    OUT_AUDIO,
    OUT_FILE,
    SYSTEM_FLOW,
    UNKNOWN
}
