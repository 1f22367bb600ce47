/*
 * Copies a session's log session id onto an AudioTrack unless LogSessionUtil reports it as the
 * none id.
 */
package app.audio;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import app.playback.LogSession;
import app.playback.LogSessionUtil;
import app.playback.SessionHolder;

public abstract class AudioTrackUtil {
    public static void setLogSessionId(AudioTrack audioTrack, SessionHolder sessionHolder) {
        LogSession logSession = sessionHolder.session;
        // Fails with NullPointerException when the session is null, before its id is read.
        logSession.getClass();
        LogSessionId logSessionId = logSession.id;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (LogSessionUtil.isNone(logSessionId)) {
            return;
        }
        audioTrack.setLogSessionId(logSessionId);
    }
}
