/*
 * A LinearLayout wraps an inflated EditText as the chat's text-input field, forwards every text
 * change to registered listeners and renders MessageFieldVs.InputVs state. The init block inflates
 * the layout, configures the container and installs one TextWatcher that stays attached for the
 * view's lifetime. bindViewState pushes the state's text and then lets bindHint pick between a
 * single-line hint look and a multi-line typing look. clear empties the field through setText,
 * which also reaches the watcher, so listeners are told about it.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield

import android.content.Context
import android.text.Editable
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

class InputMessageFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageTextView: EditText
    /**
     * A set, so adding the same callback instance twice registers it only once; mutableSetOf keeps
     * insertion order for notification.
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
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Listeners receive the whole current text read back from the EditText as a
                // String, not the changed range that start and count describe.
                if (s != null) {
                    callbacks.forEach {
                        it.onTextChanged(messageTextView.text.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        messageTextView.addTextChangedListener(textWatcher)
    }

    /**
     * Request focus for message field and show keyboard.
     */
    fun requestMessageFieldFocus() {
        messageTextView.requestFocus()
        // The !! throws if no InputMethodManager is returned, and SHOW_IMPLICIT leaves the
        // keyboard to the input method's discretion.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
            .showSoftInput(messageTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Update UI of [InputMessageFieldView] according to new state.
     */
    fun bindViewState(state: MessageFieldVs.InputVs) {
        // The second argument is true only when the state text is not empty in this context.
        messageTextView.bindTextValue(
            state.text,
            state.text.isEmpty(messageTextView.context).not()
        )
        // The hint is handled after the text, so that it is decided from the same state text.
        bindHint(messageTextView, state)
    }

    /**
     * Clear current text.
     */
    fun clear() {
        // setText notifies the TextWatcher, so each registered callback receives an empty string.
        messageTextView.setText("")
    }

    /**
     * Add callback to receive events about user's actions.
     */
    fun addCallback(callback: InputMessageFieldCallbacks) {
        callbacks += callback
    }

    /**
     * Remove callback.
     */
    fun removeCallback(callback: InputMessageFieldCallbacks) {
        callbacks -= callback
    }
}
