/*
 * Presets of MediaRecorder settings that AudioRecorderImpl applies before prepare, plus the
 * extension it appends to a random id to name the output file. All four presets use 48000 Hz and
 * 128 * 1000 = 128000 bits per second. They differ only in output format, encoder and extension.
 */
package com.evrilin.ui.livechat.conversation.audio.data

import android.media.MediaRecorder

/**
 * The Int values are MediaRecorder constants passed straight to its setters.
 */
sealed class AudioRecorderParams(
    val samplingRate: Int,
    val encodingBitrate: Int,
    val outputFormat: Int,
    val audioEncoder: Int,
    val audioFileFormat: String
) {

    object MP3 : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128 * 1000,
        outputFormat = MediaRecorder.OutputFormat.MPEG_4,
        audioEncoder = MediaRecorder.AudioEncoder.AAC,
        audioFileFormat = ".mp3"
    )

    object M4A : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128 * 1000,
        outputFormat = MediaRecorder.OutputFormat.MPEG_4,
        audioEncoder = MediaRecorder.AudioEncoder.AAC,
        audioFileFormat = ".m4a"
    )

    object AAC : AudioRecorderParams(
        samplingRate = 48000,
        encodingBitrate = 128 * 1000,
        outputFormat = MediaRecorder.OutputFormat.AAC_ADTS,
        audioEncoder = MediaRecorder.AudioEncoder.AAC,
        audioFileFormat = ".aac"
    )

    /**
     * OGG pairs the OGG container with the OPUS encoder, while the other presets use AAC.
     */
    object OGG :
        AudioRecorderParams(
            samplingRate = 48000,
            encodingBitrate = 128 * 1000,
            outputFormat = MediaRecorder.OutputFormat.OGG,
            audioEncoder = MediaRecorder.AudioEncoder.OPUS,
            audioFileFormat = ".ogg"
        )
}
