/*
 * Asks the platform about direct playback support using one shared attribute set (usage 1, content
 * type 3, flags 0). directPlaybackEncodings tests each key of ChatState.encodings at channel mask
 * 12 and 48000 Hz. maxDirectPlaybackChannelCount searches downward for the largest supported
 * channel count.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import app.collect.HeaderList;
import app.collect.HeaderListBuilder;
import app.collect.HeaderListSingleton;

import app.list.holders.TimeUtils;

import java.util.Iterator;

public abstract class DirectPlaybackUtil {

    public static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();

    public static HeaderList directPlaybackEncodings() {
        HeaderListSingleton singleton = HeaderList.DEFAULT;
        HeaderListBuilder headerListBuilder = new HeaderListBuilder();
        Iterator iterator = ChatState.encodings.keySet().iterator();
        while (iterator.hasNext()) {
            Integer integer = (Integer) iterator.next();
            int encoding = integer;
            int sdk = TimeUtils.SDK_INT;
            // Encoding 30 is skipped without being tested below SDK 34.
            if ((sdk < 34 && encoding == 30) || !AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(encoding).setSampleRate(48000).build(), ATTRIBUTES)) {
                continue;
            }
            headerListBuilder.add(integer);
        }
        // Encoding 2 is appended last and is never tested.
        headerListBuilder.add(2);
        return headerListBuilder.build();
    }

    public static int maxDirectPlaybackChannelCount(int encoding, int sampleRate) {
        // Tries 10 channels down to 1 and returns the first supported count; for example, if only
        // 6 and 2 pass the result is 6, and 0 means none passed.
        for (int channels = 10; channels > 0; channels--) {
            if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(TimeUtils.channelMask(channels)).build(), ATTRIBUTES)) {
                return channels;
            }
        }
        return 0;
    }
}
