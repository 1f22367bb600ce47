/*
 * Receives a fragment result bundle, reads a SelectSnippetResult stored under snippetResultKey,
 * and hands it to the view model's onCannedResponseSelectionResult; requestKey is not read.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult

private class ObserveSelectCannedResponseResult(
    private val snippetResultKey: String,
    private val fragment: MessageListFragment3
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION")
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(snippetResultKey, SelectSnippetResult::class.java)
        } else bundle.getParcelable<Parcelable>(snippetResultKey) as? SelectSnippetResult
        // If the key is absent or holds another type, the result is null and the view model is not
        // called.
        result?.let(fragment.viewModel::onCannedResponseSelectionResult)
    }
}
