/*
 * Fieldless singleton screen event, shared through its INSTANCE constant.
 */
package app.connect.howto;

import app.invite.ScreenEvent;

public final class BackToChannelsEvent extends ScreenEvent {
    public static final BackToChannelsEvent INSTANCE = new BackToChannelsEvent();
}
