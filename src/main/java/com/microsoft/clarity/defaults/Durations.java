/*
 * Duration constants in milliseconds, built as multiples of a one-second base.
 */
package com.microsoft.clarity.defaults;

import kotlin.math.MathKt;

public abstract class Durations {
    public static final long oneSecond = MathKt.roundToLong(1000.0F);
    public static final long baseUnit = oneSecond;

    /**
     * For example, 10 × 1000 gives 10000 ms.
     */
    public static final long tenSeconds = 10 * baseUnit;
    public static final long fortyFiveSeconds = 45 * baseUnit;
}
