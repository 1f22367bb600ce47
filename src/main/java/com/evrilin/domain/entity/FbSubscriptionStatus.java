/*
 * Facebook subscription states; FacebookConversationChannelCreator restores them with valueOf, so
 * constant names must stay stable.
 */
package com.evrilin.domain.entity;

public enum FbSubscriptionStatus {
    Ok,
    TimedOut,
    NoFb,
    Unsubscribed,
    Unknown
}
