/*
 * Builds a new PlayerSurfaceView bound to the held player. Kind 0 fills its FrameLayout parent,
 * shows controls, keeps the screen on, and uses buffering 1 and resize 1. Other kinds set no
 * layout params, hide controls, and use buffering 2 and resize 3.
 */
package app.video.player;

import android.content.Context;
import android.widget.FrameLayout;

import playback.PlayerEngine;

import views.PlayerSurfaceView;

import kotlin.jvm.functions.Function0;

public final class VideoPlayerViewFactory implements Function0 {
    public final int kind;
    public final Context context;
    public final PlayerEngine player;

    public VideoPlayerViewFactory(Context context, PlayerEngine player, int kind) {
        this.kind = kind;
        this.context = context;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    PlayerSurfaceView playerView = new PlayerSurfaceView(context);
                    // -1 is FrameLayout.LayoutParams.MATCH_PARENT, used here for both width and
                    // height.
                    playerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    playerView.setPlayer(player);
                    playerView.setUseController(true);
                    playerView.setKeepScreenOn(true);
                    playerView.setShowBuffering(1);
                    playerView.setResizeMode(1);
                    return playerView;
                }
            // No layout params are set in this branch, so the view's size depends on how the
            // caller adds it.
            default:
                {
                    PlayerSurfaceView playerView = new PlayerSurfaceView(context);
                    playerView.setPlayer(player);
                    playerView.setUseController(false);
                    playerView.setShowBuffering(2);
                    playerView.setResizeMode(3);
                    return playerView;
                }
        }
    }
}
