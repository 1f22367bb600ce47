/*
 * Release callback that calls release on the held player. All three kind branches make the same
 * call, so kind does not change what happens.
 */
package app.video.player;

import callbacks.ReleaseCallback;

import playback.PlayerEngine;

public final class VideoPlayerReleaser implements ReleaseCallback {
    public final int kind;
    public final PlayerEngine player;

    public VideoPlayerReleaser(PlayerEngine player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onRelease() {
        // A new kind value falls into default and still releases the player.
        switch (kind) {
            case 0:
                player.release();
                return;
            case 1:
                player.release();
                return;
            default:
                player.release();
                return;
        }
    }
}
