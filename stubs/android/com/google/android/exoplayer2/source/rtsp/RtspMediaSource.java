// Stand-in for ExoPlayer's RtspMediaSource (com.google.android.exoplayer:exoplayer-rtsp): the
// served ExoPlayer 2.19.1 has no rtsp module. Only the two exception types the app raises.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    private RtspMediaSource() {}

    /** Thrown when an RTSP exchange fails. */
    public static class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message) {
            super(message);
        }

        public RtspPlaybackException(Throwable cause) {
            super(cause);
        }

        public RtspPlaybackException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Thrown when the server does not support the UDP transport that was asked for. */
    public static final class RtspUdpUnsupportedTransportException extends RtspPlaybackException {
        public RtspUdpUnsupportedTransportException(String message) {
            super(message);
        }
    }
}
