/*
 * Send results; ConversationTikTokChannelCreator parses these constant names, so renaming one
 * breaks reading.
 */
package com.evrilin.domain.entity;

public enum MessageSendStatus {
    Ok,
    NoOptIn,
    TimedOut,
    MessagesLimit,
    Unknown
}
