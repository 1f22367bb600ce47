/*
 * Declares RangesKt, whose private constructor stops it from being created outside itself.
 */
package kotlin.ranges

public class RangesKt private constructor() : a_2()
