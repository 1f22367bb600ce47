/*
 * Passes a spatialization behavior for an AudioAttributes builder on to AttributesHelper;
 * AudioParams calls it only on SDK 32 and above.
 */
package app.audio;

import android.media.AudioAttributes;

import app.compat.AttributesHelper;

public abstract class AudioAttributesApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        AttributesHelper.setSpatializationBehavior(builder, behavior);
    }
}
