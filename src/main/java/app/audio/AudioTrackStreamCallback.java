/*
 * Platform stream-event callback that prods the player when an AudioTrack asks for more data or is
 * torn down. Both methods read the ColorUtils held as the owner's target. They ignore events from
 * any track other than its current one, or when it has no listener or is inactive. Otherwise they
 * send message 2 to the stream controller's player handler, if a controller exists.
 */
package app.audio;

import android.media.AudioTrack;

import app.font.FontLoadState;

import app.holder.ResultHolder;

import app.player.StreamController;

public final class AudioTrackStreamCallback extends AudioTrack.StreamEventCallback {

    public final FontLoadState owner;

    public AudioTrackStreamCallback(FontLoadState fontLoadState) {
        super();
        this.owner = fontLoadState;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
        FontLoadState fontLoadState = this.owner;
        ColorUtils colorUtils = (ColorUtils) fontLoadState.target;
        // Events from a track that is no longer the current one are dropped, so only the live
        // track reaches the player.
        if (!audioTrack.equals(colorUtils.audioTrack)) {
            return;
        }
        ResultHolder resultHolder = colorUtils.listener;
        if (resultHolder == null || !colorUtils.active) {
            return;
        }
        StreamController streamController = ((ChannelCollector) resultHolder.value).controller;
        if (streamController != null) {
            streamController.player.handler.send(2);
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        FontLoadState fontLoadState = this.owner;
        ColorUtils colorUtils = (ColorUtils) fontLoadState.target;
        if (!audioTrack.equals(colorUtils.audioTrack)) {
            return;
        }
        ResultHolder resultHolder = colorUtils.listener;
        if (resultHolder == null || !colorUtils.active) {
            return;
        }
        StreamController streamController = ((ChannelCollector) resultHolder.value).controller;
        if (streamController != null) {
            streamController.player.handler.send(2);
        }
    }
}
