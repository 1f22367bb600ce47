/*
 * Static pass-throughs to Android broadcast and text segmentation APIs that exist only on recent
 * platform releases. Each method makes one platform call or cast and adds no logic.
 * allowShareIdentity turns identity sharing on and returns the same options.
 * sendBroadcastWithOptions sends with no receiver permission and the given options Bundle. noOp
 * does nothing.
 */
package app.drawing;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class BroadcastCompat {

    public static void noOp() {
    }

    public static BroadcastOptions allowShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        context.sendBroadcast(intent, null, bundle);
    }

    public static SegmentFinder toSegmentFinder(Object obj) {
        // Throws ClassCastException when obj is not a SegmentFinder.
        return (SegmentFinder) obj;
    }
}
