/*
 * Recomputes the keyword input's end icon on every text change. The tinted add icon appears only
 * when fragment.initial is true and the text is not blank; otherwise the icon is removed.
 */
package app.keywords

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.evrilin.R
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.withTint
import text.StringUtils2

/**
 * Shows the add icon on the keyword input while adding is allowed and the text is not blank.
 */
class KeywordInputWatcher(
    val fragment: EditKeywordFragment,
    val keywordInput: EditText,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val textInputLayout = fragment.keywordInputLayout
        var drawable: Drawable? = null
        // fragment.initial is set by EditKeywordObserver, which makes it false once the keyword
        // limit is reached, so typing cannot bring the icon back past the limit.
        if (fragment.initial && s != null && !StringUtils2.isBlank(s)) {
            val drawable2 = fragment.drawable(R.drawable.ic_add_circle)
            // If the drawable cannot be loaded, the end icon is cleared as well.
            if (drawable2 != null) {
                drawable = drawable2.withTint(
                    keywordInput.getContext().getColor(R.color.branded_blue_300),
                )
            }
        }
        textInputLayout.setEndIconDrawable(drawable)
    }
}
