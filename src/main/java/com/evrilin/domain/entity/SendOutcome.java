/*
 * Four outcomes; their declaration order, and so their ordinals, differs from MessageSendStatus,
 * which lists Ok first.
 */
package com.evrilin.domain.entity;

public enum SendOutcome {
    TimedOut,
    Ok,
    NoOptIn,
    Unknown
}
