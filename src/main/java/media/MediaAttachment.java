/*
 * Pairs a media source with a dispatcher and throws NullPointerException if either is null, before
 * any field is set.
 */
package media;

import app.coroutine.cancel.v_2;

import media.source.MediaSource;

public final class MediaAttachment {
    public final MediaSource source;
    public final v_2 dispatcher;

    public MediaAttachment(MediaSource source, v_2 dispatcher) {
        source.getClass();
        dispatcher.getClass();
        this.source = source;
        this.dispatcher = dispatcher;
    }
}
