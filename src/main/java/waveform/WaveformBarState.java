/*
 * An immutable pair of a float value and a long timestamp, with value-based equality.
 */
package waveform;

public final class WaveformBarState {
    public final long timestamp;
    public final float value;

    /**
     * The constructor takes the value first and the timestamp second, the reverse of the field
     * order.
     */
    public WaveformBarState(float f, long j) {
        this.timestamp = j;
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaveformBarState)) {
            return false;
        }
        WaveformBarState waveformBarState = (WaveformBarState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return this.timestamp == waveformBarState.timestamp && Float.compare(this.value, waveformBarState.value) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is the timestamp's hash times 31 plus the value's hash, the usual way to
        // combine two fields.
        return Float.hashCode(this.value) + (Long.hashCode(this.timestamp) * 31);
    }

    @Override
    public final String toString() {
        return "WaveformBarVs(timestamp=" + this.timestamp + ", value=" + this.value + ")";
    }
}
