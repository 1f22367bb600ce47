/*
 * Fragment result callback that reads a SelectSnippetResult from the bundle under snippetResultKey
 * and passes it to the fragment's view model. The requestKey argument is not consulted.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult

internal class SnippetSelectionResultListener(
    private val snippetResultKey: String,
    private val fragment: MessageListFragment2,
) : kotlin.jvm.functions.Function2<String, Bundle, kotlin.Unit> {
  public override operator fun invoke(requestKey: String, bundle: Bundle) {
      val result =
        if (Build.VERSION.SDK_INT >= 33) {
      bundle.getParcelable(snippetResultKey, SelectSnippetResult::class.java)
    } else {
      bundle.getParcelable<Parcelable>(snippetResultKey) as? SelectSnippetResult
    }
      // A missing key or a parcelable of another type yields null, and the callback then does
      // nothing.
      if (result != null) {
      fragment.viewModel.onSnippetSelectionResult(result)
    }
  }
}
