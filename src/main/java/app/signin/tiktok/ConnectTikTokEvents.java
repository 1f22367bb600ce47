/*
 * Holds the one event channel that ConnectTikTokViewModel collects from when it is built.
 */
package app.signin.tiktok;

import app.flow8.EventChannel;

public final class ConnectTikTokEvents {
    public final EventChannel events = com.bumptech.glide.e_2.d();
}
