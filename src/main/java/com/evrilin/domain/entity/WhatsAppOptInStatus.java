/*
 * Opt-in states, including TimedOut, that ConversationWhatsappChannelCreator parses by name.
 */
package com.evrilin.domain.entity;

public enum WhatsAppOptInStatus {
    TimedOut,
    Ok,
    NoOptIn,
    Unknown
}
