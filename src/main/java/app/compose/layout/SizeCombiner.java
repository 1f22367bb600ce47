/*
 * Computes content scale factors from packed source and destination sizes, with the rule picked by
 * the mode fixed at construction. It also acts as a slot reuse policy that discards every slot and
 * never treats two slots as compatible. DEFAULT uses mode 0, which goes to the default branch, so
 * it only shrinks content that does not fit.
 */
package app.compose.layout;

public final class SizeCombiner implements ContentScale, SlotReusePolicy {
    public static final SizeCombiner DEFAULT = new SizeCombiner(0);
    /**
     * Modes 1 to 4 each pick a fixed rule, and any other value, including 0, uses the default
     * branch.
     */
    public final int mode;

    public SizeCombiner(int mode) {
        this.mode = mode;
    }

    // Sizes and scale factors are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        long packed;
        switch (this.mode) {
            case 1: {
                // Uses the larger axis ratio on both axes so the source covers the destination.
                // Source 200x100 into destination 100x100 gives max(0.5, 1.0) = 1.0. A zero source
                // dimension makes the float division give Infinity or NaN instead of throwing.
                float scale = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)), Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L)));
                packed = (((long) Float.floatToRawIntBits(scale)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 4294967295L);
                int tag = ResultTag.value;
                return packed;
            }
            case 2: {
                // Scales each axis on its own, so proportions can change. The same sizes give 0.5
                // horizontally and 1.0 vertically.
                float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
                float scaleY = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
                packed = (((long) Float.floatToRawIntBits(scaleX)) << 32) | (((long) Float.floatToRawIntBits(scaleY)) & 4294967295L);
                int tag = ResultTag.value;
                return packed;
            }
            case 3: {
                // Takes only the width ratio and applies it to both axes. The same sizes give 0.5
                // on each axis, whatever the heights are.
                float scale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
                packed = (((long) Float.floatToRawIntBits(scale)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 4294967295L);
                int tag = ResultTag.value;
                return packed;
            }
            case 4: {
                float scale = ScaleMath.computeScale(srcSize, dstSize);
                packed = (((long) Float.floatToRawIntBits(scale)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 4294967295L);
                int tag = ResultTag.value;
                return packed;
            }
            default: {
                // A source that fits on both axes keeps scale 1.0, so it is never enlarged.
                // 200x100 into 100x100 goes to computeScale because 200 > 100.
                if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                        && Float.intBitsToFloat((int) (srcSize & 4294967295L))
                        <= Float.intBitsToFloat((int) (dstSize & 4294967295L))) {
                    packed = (((long) Float.floatToRawIntBits(1.0f)) << 32) | (((long) Float.floatToRawIntBits(1.0f)) & 4294967295L);
                    int tag = ResultTag.value;
                } else {
                    float scale = ScaleMath.computeScale(srcSize, dstSize);
                    packed = (((long) Float.floatToRawIntBits(scale)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 4294967295L);
                    int tag = ResultTag.value;
                }
                return packed;
            }
        }
    }

    @Override
    public void discardSlots(SlotIdSet slotIds) {
        // Clearing the set drops every slot id, so no slot is kept for later reuse.
        slotIds.clear();
    }

    @Override
    public boolean areCompatible(Object oldSlotId, Object newSlotId) {
        // Because this always returns false, an old slot is never matched to a new slot id.
        return false;
    }

    @Override
    public String toString() {
        // Only mode 6 has its own name, and every other mode falls back to the default Object
        // string.
        switch (this.mode) {
            case 6:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
