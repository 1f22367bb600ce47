/*
 * Applies an allowed capture policy to an AudioAttributes builder; AudioParams calls it only on
 * SDK 29 and above.
 */
package app.audio;

import android.media.AudioAttributes;

public abstract class AudioAttributesApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
