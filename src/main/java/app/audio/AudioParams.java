/*
 * Immutable set of five audio attribute ints with value equality, which it turns lazily into an
 * AudioAttributes held in a ResultHolder. getAudioAttributes always applies content type, flags
 * and usage, and adds capture policy and spatialization only on SDK levels that support them;
 * AudioTrackFactory reads the cached value when it builds tracks.
 */
package app.audio;

import android.media.AudioAttributes;

import app.holder.ResultHolder;

import app.list.holders.TimeUtils;

import app.player.AudioSinkParams;

public final class AudioParams implements AudioSinkParams {

    /**
     * Defaults are content type 0, flags 0, usage 1, capture policy 1 and spatialization 0, which
     * gives a hash code of 486696559.
     */
    public static final AudioParams DEFAULT = new AudioParams(0, 0, 1, 1, 0);

    /**
     * Cache filled by the first getAudioAttributes call; it is left out of equals and hashCode, so
     * equal instances may each hold their own cache.
     */
    public ResultHolder attributesHolder;

    public final int contentType;

    public final int flags;

    public final int usage;

    public final int allowedCapturePolicy;

    public final int spatializationBehavior;

    static {
        int sdk = TimeUtils.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public AudioParams(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    public final ResultHolder getAudioAttributes() {
        // Only the first call builds anything; later calls return the same holder and the same
        // AudioAttributes object.
        if (this.attributesHolder == null) {
            ResultHolder resultHolder = new ResultHolder();
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType);
            int flags = this.flags;
            AudioAttributes.Builder builderUsage = builder.setFlags(flags).setUsage(this.usage);
            int sdk = TimeUtils.SDK_INT;
            if (sdk >= 29) {
                AudioAttributesApi29.setAllowedCapturePolicy(builderUsage, this.allowedCapturePolicy);
            }
            if (sdk >= 32) {
                AudioAttributesApi32.setSpatializationBehavior(builderUsage, this.spatializationBehavior);
            }
            resultHolder.value = builderUsage.build();
            this.attributesHolder = resultHolder;
        }
        return this.attributesHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AudioParams.class != obj.getClass()) {
            return false;
        }
        AudioParams audioParams = (AudioParams) obj;
        return this.contentType == audioParams.contentType && this.flags == audioParams.flags && this.usage == audioParams.usage && this.allowedCapturePolicy == audioParams.allowedCapturePolicy && this.spatializationBehavior == audioParams.spatializationBehavior;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash seeded with 527 (17 * 31); for DEFAULT, the values (0,0,1,1,0) step
        // through 16337, 506448 and 15699889 to reach 486696559.
        return ((((((((527 + this.contentType) * 31) + this.flags) * 31) + this.usage) * 31) + this.allowedCapturePolicy) * 31) + this.spatializationBehavior;
    }
}
