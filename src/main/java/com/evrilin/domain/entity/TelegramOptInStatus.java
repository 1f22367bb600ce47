/*
 * Opt-in states that ConversationTelegramChannelCreator rebuilds from their constant names.
 */
package com.evrilin.domain.entity;

public enum TelegramOptInStatus {
    Ok,
    NoOptIn,
    Unknown
}
