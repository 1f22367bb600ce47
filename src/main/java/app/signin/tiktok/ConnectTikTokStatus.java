/*
 * Three shared instances with no fields, equal only to themselves. ConnectTikTokViewModel starts
 * its state at idle.
 */
package app.signin.tiktok;

public final class ConnectTikTokStatus {
    public static final ConnectTikTokStatus idle = new ConnectTikTokStatus();
    public static final ConnectTikTokStatus connecting = new ConnectTikTokStatus();
    public static final ConnectTikTokStatus connected = new ConnectTikTokStatus();
}
