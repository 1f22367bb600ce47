/*
 * Per-thread registry of running frame animations: finished entries are nulled and later
 * compacted, delayed ones keep start times, and the frame scheduler is built lazily.
 */
package app.animation2;

import app.holder.TaggedAdapter;
import app.network.okhttp.ObjectHolder;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class AnimationFrameQueue {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public boolean hasRemovedEntries = false;
    public final ArrayList animations = new ArrayList();
    public final ArrayMap startTimes = new ArrayMap(0);
    public final TaggedAdapter frameCallbackRunner = new TaggedAdapter(this, 23);
    public ObjectHolder frameScheduler;
}
