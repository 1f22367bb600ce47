/*
 * Reports whether any device listed by the audio service's getDevices(2) has a type in a fixed set
 * that grows with the SDK level. deviceTypes rebuilds that set on every call, and
 * hasMatchingOutputDevice scans the devices in order and stops at the first match.
 */
package app.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.collect.IntSet;
import app.collect.ServiceHolder;
import app.collect.ServiceHolderBuilder;

import app.list.holders.TimeUtils;

public abstract class AudioDeviceUtil {

    private static final ServiceHolder deviceTypes() {
        ServiceHolderBuilder serviceHolderBuilder = new ServiceHolderBuilder();
        // Type codes 8 and 7 are in the set on every SDK level.
        serviceHolderBuilder.addAll(new Integer[]{8, 7});
        int sdk = TimeUtils.SDK_INT;
        // Example: on SDK 33 the set is {8, 7, 26, 27, 30}, while on SDK 30 it is only {8, 7}.
        if (sdk >= 31) {
            serviceHolderBuilder.addAll(new Integer[]{26, 27});
        }
        if (sdk >= 33) {
            serviceHolderBuilder.add(30);
        }
        return serviceHolderBuilder.build();
    }

    public static final boolean hasMatchingOutputDevice(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        AudioDeviceInfo[] devices = audioManager.getDevices(2);
        IntSet types = deviceTypes();
        for (int i = 0; i < devices.length; i++) {
            if (types.contains(devices[i].getType())) {
                return true;
            }
        }
        return false;
    }
}
