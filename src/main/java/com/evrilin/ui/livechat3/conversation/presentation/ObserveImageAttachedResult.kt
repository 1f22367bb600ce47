/*
 * Receives a fragment result bundle, reads an ImageAttach stored under resultKey, and passes it to
 * the view model's onImageSendClick; requestKey is not read.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.evrilin.domain.entity.ImageAttach

private class ObserveImageAttachedResult(
    private val resultKey: String,
    private val fragment: MessageListFragment3
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION")
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(resultKey, ImageAttach::class.java)
        } else bundle.getParcelable<Parcelable>(resultKey) as? ImageAttach

        // A missing key or a value of another type yields null, so nothing is sent.
        result?.let { fragment.viewModel.onImageSendClick(it) }
    }

}
