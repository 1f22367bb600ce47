/*
 * Adds a keyword when the keyboard's send action fires. The input is trimmed, and if it is not
 * empty the field is cleared and the text goes to the view model's addKeyword.
 */
package app.keywords

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.text.trimmed
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment

class KeywordInputActionListener(
    private val fragment: EditKeywordFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                with(fragment.keywordInputEt) {
                    val inputText = text.trimmed().toString()
                    if (inputText.isNotEmpty()) {
                        text.clear()
                        fragment.viewModel.addKeyword(inputText)
                    }
                }
                // Send is reported as handled even when the trimmed text was empty. Any other
                // action returns false, so default handling still applies.
                return true
            }
            else -> false
        }
    }
}
