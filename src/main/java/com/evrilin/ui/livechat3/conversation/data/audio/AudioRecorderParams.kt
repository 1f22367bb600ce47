/*
 * Fixed recorder presets, each bundling a sampling rate, a bitrate, MediaRecorder output-format
 * and encoder constants, and the extension appended to the recording file name.
 */
package com.evrilin.ui.livechat3.conversation.data.audio

import android.media.MediaRecorder

/**
 * outputFormat and audioEncoder hold MediaRecorder constants that the recorder passes unchanged to
 * setOutputFormat and setAudioEncoder.
 */
sealed class AudioRecorderParams(
    val samplingRate: Int,
    val encodingBitrate: Int,
    val outputFormat: Int,
    val audioEncoder: Int,
    val audioFileFormat: String
) {
    /**
     * All four presets share 48000 Hz sampling and a 128000 bit/s bitrate, and they differ only in
     * container, encoder and extension.
     */
    object M4A : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128000,
        outputFormat = MediaRecorder.OutputFormat.MPEG_4,
        audioEncoder = MediaRecorder.AudioEncoder.AAC,
        audioFileFormat = ".m4a"
    )

    object AAC : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128000,
        outputFormat = MediaRecorder.OutputFormat.AAC_ADTS,
        audioEncoder = MediaRecorder.AudioEncoder.AAC,
        audioFileFormat = ".aac"
    )

    object MP3 : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128000,
        outputFormat = MediaRecorder.OutputFormat.MPEG_4,
        audioEncoder = MediaRecorder.AudioEncoder.AAC,
        audioFileFormat = ".mp3"
    )

    /**
     * The only preset that uses Opus in an Ogg container; the others pair AAC with MPEG-4 or ADTS.
     */
    object OGG : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128000,
        outputFormat = MediaRecorder.OutputFormat.OGG,
        audioEncoder = MediaRecorder.AudioEncoder.OPUS,
        audioFileFormat = ".ogg"
    )
}
