/*
 * Holds a MessageDao and a v_2 value, and rejects null for either with a NullPointerException from
 * getClass() before any field is set.
 */
package app.lanvinia;

import app.messages.MessageDao;

import app.coroutine.cancel.v_2;

public final class ChannelSwitchParams {
    public final MessageDao first;
    public final v_2 second;

    public ChannelSwitchParams(MessageDao first, v_2 second, int i) {
        first.getClass();
        second.getClass();
        // Every variant stores the same values.
        switch (i) {
            case 1:
                this.first = first;
                this.second = second;
                return;
            case 2:
                this.first = first;
                this.second = second;
                return;
            case 3:
                this.first = first;
                this.second = second;
                return;
            default:
                this.first = first;
                this.second = second;
                return;
        }
    }
}
