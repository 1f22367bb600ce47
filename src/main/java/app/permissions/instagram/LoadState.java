/*
 * Two load phases, Idle and Loading, captured alongside a ChannelStatus for case 0.
 */
package app.permissions.instagram;

public enum LoadState {
    Idle,
    Loading;
}
