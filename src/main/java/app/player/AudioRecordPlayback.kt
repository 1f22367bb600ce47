/*
 * Holds one recorded audio clip: its uri, waveform samples, playback state and total length.
 * Equality is written out by hand. equals compares all four fields, and hashCode folds them
 * together with a multiplier of 31, so equal instances hash alike.
 */
package app.player

import android.net.Uri
import app.util.TrackedArrayList
import com.google.android.gms.internal.measurement.r4_2

internal class AudioRecordPlayback(
    val totalDurationMillis: Long,
    val uri: Uri,
    val waveform: TrackedArrayList<Int>,
    val playbackState: PlaybackState,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioRecordPlayback) return false
        return uri == other.uri &&
            waveform == other.waveform &&
            playbackState == other.playbackState &&
            totalDurationMillis == other.totalDurationMillis
    }

    override fun hashCode(): Int {
        val uriHash = uri.hashCode() * 31
        // The waveform's share of the hash comes from r4_2.f, given the running uriHash and 31.
        val waveformHash = r4_2.f(waveform, uriHash, 31)
        val stateHash = (playbackState.hashCode() + waveformHash) * 31
        return totalDurationMillis.hashCode() + stateHash
    }

    /**
     * The text starts with AudioRecordPlaybackVs, not the class name, so logs show that name.
     */
    override fun toString(): String =
        "AudioRecordPlaybackVs(uri=" + uri + ", waveform=" + waveform + ", playbackState=" + playbackState +
            ", totalDurationMillis=" + totalDurationMillis + ")"
}
