/*
 * Callback that stops the player for kind 0 and, for any other kind, calls
 * setPlayWhenReady(false). It returns Unit in every case.
 */
package app.video.player;

import playback.PlayerEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoPlayerAction implements Function0 {
    public final int kind;
    public final PlayerEngine player;

    public VideoPlayerAction(PlayerEngine player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PlayerEngine player = this.player;
        // Kind 1 and the default branch make the same call, so kind 1 and kind 5 behave alike.
        switch (kind) {
            case 0:
                player.stop();
                break;
            case 1:
                player.setPlayWhenReady(false);
                break;
            default:
                player.setPlayWhenReady(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
