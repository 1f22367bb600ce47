/*
 * Three cases, with ordinals 0, 1 and 2 in declaration order.
 */
package app.proto.timeoffset;

public enum TimeOffsetCase {
    UTC_OFFSET,
    TIME_ZONE,
    TIMEOFFSET_NOT_SET
}
