/*
 * Wraps one AudioDeviceInfo in a final field; PreferredDeviceUpdater builds one for each non-null
 * preferred device.
 */
package app.audio;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {

    public final AudioDeviceInfo device;

    public AudioDeviceHolder(AudioDeviceInfo device) {
        this.device = device;
    }
}
