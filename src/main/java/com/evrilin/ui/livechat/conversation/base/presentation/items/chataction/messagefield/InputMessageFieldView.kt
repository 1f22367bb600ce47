/*
 * Wraps an inflated EditText as a horizontal message input row: it renders InputVs state into the
 * field and passes every text change to the registered callbacks. The watcher attached in init
 * reads the whole current text and hands it to each callback in the set, so listeners get full
 * strings rather than deltas. bindViewState pushes the state's text first and then the hint and
 * line limits. clear and requestMessageFieldFocus act directly on the same EditText.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.getSystemService
import com.evrilin.R
import com.evrilin.design.value.bindTextValue
import com.evrilin.design.value.isEmpty

class InputMessageFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageTextView: EditText
    private val textWatcher: TextWatcher
    /**
     * Callbacks are plain classes compared by identity, so re-adding the same instance registers
     * it once, and removal needs that same instance.
     */
    private val callbacks = mutableSetOf<InputMessageFieldCallbacks>()

    init {
        inflate(context, R.layout.view_message_field_text, this)

        // setting layout params
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false

        // setting view
        messageTextView = findViewById(R.id.et_message)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Sends the EditText's current text rather than s. clear() also triggers this, so
                // callbacks receive an empty string after a clear.
                callbacks.forEach { cb -> cb.onTextChanged(messageTextView.text.toString()) }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        messageTextView.addTextChangedListener(textWatcher)
    }

    fun requestMessageFieldFocus() {
        messageTextView.requestFocus()
        // Focus is requested before the soft keyboard is shown. The !! throws if no
        // InputMethodManager is returned.
        context.getSystemService<InputMethodManager>()!!.showSoftInput(messageTextView,
            InputMethodManager.SHOW_IMPLICIT)
    }

    fun bindViewState(state: MessageFieldVs.InputVs) {
        // the cursor is moved only when there is text to place it after
        val empty = state.text.isEmpty(messageTextView.context)
        messageTextView.bindTextValue(state.text, !empty)
        messageTextView.bindHint(state)
    }

    fun clear() = messageTextView.setText("")

    fun addCallback(callback: InputMessageFieldCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: InputMessageFieldCallbacks) {
        callbacks.remove(callback)
    }
}
