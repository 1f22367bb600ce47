/*
 * Singleton event that ConnectChannelResultHandler posts when fb_retry_login is true.
 */
package app.connect.howto;

import app.invite.ScreenEvent;

public final class FacebookRetryLoginEvent extends ScreenEvent {
    public static final FacebookRetryLoginEvent INSTANCE = new FacebookRetryLoginEvent();
}
