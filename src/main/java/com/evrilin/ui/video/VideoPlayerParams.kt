/*
 * Parcelable deep-link parameters that carry only the URL of the video to play.
 */
package com.evrilin.ui.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VideoPlayerParams(
    val url: String,
) : Parcelable
