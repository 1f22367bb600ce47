/*
 * Guest-chat window states; FbGuestChatChannelCreator restores them with valueOf, so renaming a
 * constant breaks reads.
 */
package com.evrilin.domain.entity;

public enum WindowStatus {
    Closed,
    Ok,
    Unknown
}
