/*
 * Records a preferred output device on a ColorUtils, wrapping it in AudioDeviceHolder or clearing
 * it with null, and applies it at once to the current AudioTrack if one exists.
 */
package app.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class PreferredDeviceUpdater {
    public static void setPreferredDevice(ToolbarIconType toolbarIconType, Object obj) {
        // Both arguments are cast, so obj must be an AudioDeviceInfo or null and the first
        // argument a ColorUtils.
        AudioDeviceInfo info = (AudioDeviceInfo) obj;
        ColorUtils colorUtils = (ColorUtils) toolbarIconType;
        colorUtils.preferredDevice = info == null ? null : new AudioDeviceHolder(info);
        AudioTrack audioTrack = colorUtils.audioTrack;
        if (audioTrack != null) {
            AudioTrackDeviceUtil.setPreferredDevice(audioTrack, colorUtils.preferredDevice);
        }
    }
}
