/*
 * Given an ActionEvent, returns a VideoPlayerReleaser for the held player. Kinds 0 and 1 pass
 * through, and any other kind becomes 2.
 */
package app.video.player;

import app.callbacks.ActionEvent;

import playback.PlayerEngine;

import kotlin.jvm.functions.Function1;

public final class VideoPlayerListenerFactory implements Function1 {
    public final int kind;
    public final PlayerEngine player;

    public VideoPlayerListenerFactory(PlayerEngine player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        ((ActionEvent) o).getClass();
        switch (kind) {
            case 0:
                return new VideoPlayerReleaser(player, 0);
            case 1:
                return new VideoPlayerReleaser(player, 1);
            default:
                return new VideoPlayerReleaser(player, 2);
        }
    }
}
