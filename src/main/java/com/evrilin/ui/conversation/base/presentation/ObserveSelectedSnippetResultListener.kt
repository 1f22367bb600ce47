/*
 * Takes a snippet selection result from a fragment result bundle, puts the snippet's content into
 * the message field, then shows the keyboard for that field.
 */
package com.evrilin.ui.conversation.base.presentation

import android.os.Bundle
import com.evrilin.android.ex.showIme
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult

private class ObserveSelectedSnippetResultListener(
    private val fragment: MessageListFragment,
    private val snippetResultKey: String,
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // A bundle with no result under the snippet key is ignored.
        bundle.getParcelable<SelectSnippetResult>(snippetResultKey)?.let { result ->
            fragment.messageEditText.setText(result.snippet.content)
            fragment.showIme(fragment.messageEditText)
        }
    }
}
