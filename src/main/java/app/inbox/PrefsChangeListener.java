/*
 * Bridges SharedPreferences change callbacks into a channel. Each changed key is offered to the
 * target, which must actually be a ChangeChannel.
 */
package app.inbox;

import android.content.SharedPreferences;

import channels.ChangeChannel;
import channels.ChangeProducer;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ChangeProducer target;

    public PrefsChangeListener(ChangeProducer target) {
        this.target = target;
    }

    /**
     * The key is passed on as received; the cast throws ClassCastException if the target is some
     * other ChangeProducer.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ((ChangeChannel) this.target).offer(str);
    }
}
