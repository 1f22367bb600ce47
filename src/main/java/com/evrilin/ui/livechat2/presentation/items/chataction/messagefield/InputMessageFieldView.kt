/*
 * Wraps an inflated EditText so callers can render an InputVs and hear about edits. A TextWatcher
 * attached at construction sends the full current string to every registered
 * InputMessageFieldCallbacks. bindViewState applies the state's text, then sets hint and line
 * limits by whether that text is blank. The watcher stays attached, so text set in code, such as
 * by clear(), also reaches the callbacks.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.messagefield

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.design.value.bindTextValue
import com.evrilin.design.value.isEmpty
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs.InputVs

class InputMessageFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageTextView: EditText
    /**
     * Equality is by identity, so adding the same instance twice is ignored, but two separately
     * built callbacks with the same lambda are both kept.
     */
    private val callbacks = mutableSetOf<InputMessageFieldCallbacks>()
    private val textWatcher: TextWatcher

    init {
        inflate(context, R.layout.view_message_field_text, this)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false

        messageTextView = findViewById(R.id.et_message)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs for typed and programmatic edits alike, so clear() reports an empty string to
            // every callback.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    for (cb in callbacks) {
                        cb.onTextChanged(messageTextView.text.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        messageTextView.addTextChangedListener(textWatcher)
    }

    fun requestMessageFieldFocus() {
        // Focus is taken first so the keyboard opens for this field; the !! throws if the input
        // method service is unavailable.
        messageTextView.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
            .showSoftInput(messageTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    fun bindViewState(state: InputVs) = with(messageTextView) {
        // The second argument to bindTextValue is true only when the state's text is not empty.
        val isHintVisible = state.text.isEmpty(context)
        bindTextValue(state.text, !isHintVisible)
        bindHint(state)
    }

    fun clear() {
        messageTextView.setText("")
    }

    fun addCallback(callback: InputMessageFieldCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: InputMessageFieldCallbacks) {
        callbacks.remove(callback)
    }
}

/**
 * Blank text shows the hint on one line ending in an ellipsis; any other text drops the hint and
 * lets the field grow to six lines.
 */
private fun EditText.bindHint(state: InputVs) {
    if (state.text.isBlank(context)) {
        if (hint != state.hint) {
            hint = state.hint.getString(context)
        }
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    } else {
        hint = null
        maxLines = 6
    }
}
