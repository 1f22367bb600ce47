/*
 * Field-less marker state reached through INSTANCE; equals accepts any ChannelNotConnected and
 * hashCode is constant, so every instance compares and hashes alike.
 */
package app.automation.state2;

import com.bumptech.glide.c_2;

public final class ChannelNotConnected extends c_2 {

    public static final ChannelNotConnected INSTANCE = new ChannelNotConnected();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelNotConnected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1295414628;
    }

    @Override
    public final String toString() {
        return "ChannelNotConnected";
    }
}
