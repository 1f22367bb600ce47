/*
 * Opt-in states that ConversationSmsChannelCreator rebuilds from constant names through valueOf.
 */
package com.evrilin.domain.entity;

public enum SmsOptInStatus {
    Ok,
    NoOptIn,
    Unknown
}
