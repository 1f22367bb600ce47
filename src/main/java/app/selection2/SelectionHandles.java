package app.selection2;

import properties.DrawTransition;

public abstract class SelectionHandles {
    public static final DrawTransition tag = new DrawTransition("SelectionHandleInfo");
    public static final float HandleSize = 25;
    public static final float HandleTouchSize = HandleSize;

    // Keeps the high float of the packed pair and lowers the low float by one.
    public static final long adjustPackedPoint(long packed) {
        // The 0xFFFFFFFF masks stop a negative low float from sign-extending into the high half.
        // The high float's bits are put back unchanged.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) - 1.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)))) << 32);
    }
}
