/*
 * Player listener that writes player events into a ValueHolder. An error becomes an ErrorState
 * wrapping the exception. State 2 at position 0 sets NoContent, and state 3 sets an
 * AcceptInviteEvent carrying Unit.
 */
package app.video.player;

import callbacks.ValueHolder;

import playback.PlayerEngine;
import app.dispatch2.PlayerListener;

import app.messaging.AcceptInviteEvent;
import messaging.ErrorState;
import app.messaging.NoContent;

import com.google.android.exoplayer2.PlaybackException;

import kotlin.Unit;

public final class VideoPlayerStateListener implements PlayerListener {
    public final PlayerEngine player;
    public final ValueHolder playerState;

    public VideoPlayerStateListener(PlayerEngine player, ValueHolder playerState) {
        this.player = player;
        this.playerState = playerState;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // A null error throws NullPointerException before the holder is touched.
        error.getClass();
        ErrorState errorState = new ErrorState(error);
        playerState.setValue(errorState);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ValueHolder playerState = this.playerState;
        // State 2 at any position other than 0 leaves the held value unchanged, as does any state
        // other than 2 or 3. For example, state 2 at position 1500 does nothing.
        if (state == 2 && player.getCurrentPosition() == 0L) {
            playerState.setValue(NoContent.INSTANCE);
            return;
        }
        if (state == 3) {
            playerState.setValue(new AcceptInviteEvent(Unit.INSTANCE));
        }
    }
}
