/*
 * Declares two constants, in ordinal order EVERY_TIME then ONCE_PER_24H.
 */
package app.automation.support;

public enum ReplyFrequency {
    EVERY_TIME,
    ONCE_PER_24H
}
