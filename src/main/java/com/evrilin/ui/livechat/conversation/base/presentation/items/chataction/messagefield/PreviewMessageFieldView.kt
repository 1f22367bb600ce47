/*
 * Shows a preview row inside a background container, with a tinted icon, primary and optional
 * secondary text, and a clear button. Init inflates the layout, gives the container its drawable,
 * and wires the clear button to invoke every registered callback. bindViewState copies PreviewVs
 * into the text views and retints the container background with the color resolved from
 * backgroundTint.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.setCompoundDrawables
import com.evrilin.android.ex.withTint
import com.evrilin.design.base.invoke
import com.evrilin.design.value.bindTextValue

class PreviewMessageFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val textTv: TextView
    private val secondaryTextTv: TextView
    private val clearIconIv: ImageView
    private val previewContainer: View
    /**
     * Identity-based set, so the same callback instance added twice is still notified only once
     * per click.
     */
    private val callbacks = mutableSetOf<PreviewMessageFieldCallbacks>()

    init {
        inflate(context, R.layout.view_message_field_preview, this)

        // previewContainer
        previewContainer = findViewById<View>(R.id.preview_container).apply {
            // Gives bindViewState a background to retint; without one, the tint step returns
            // early.
            background = context.drawable(R.drawable.bg_message_field_preview)
        }

        // setting layout params
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // setting view
        textTv = findViewById(R.id.tv_text)
        secondaryTextTv = findViewById(R.id.tv_text_secondary)
        clearIconIv = (findViewById<ImageView>(R.id.btn_clear)).apply {
            setOnClickListener { callbacks.forEach { cb -> cb.onClearClicked() } }
        }
    }

    fun bindViewState(state: MessageFieldVs.PreviewVs) {
        with(textTv) {
            bindTextValue(state.text, false)
            setCompoundDrawables(state.previewIcon.id)
            TextViewCompat.setCompoundDrawableTintList(this, state.previewIcon.getTintSL(context))
        }
        secondaryTextTv.bindTextValue(state.textSecondary, true)

        val backgroundColor = previewContainer.color(state.backgroundTint)
        // The result of withTint replaces the background. The elvis return only exits when there
        // is no background, and then the background is left unchanged.
        previewContainer.background = previewContainer.background?.withTint(backgroundColor)
            ?: return
    }

    fun addCallback(callback: PreviewMessageFieldCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: PreviewMessageFieldCallbacks) {
        callbacks.remove(callback)
    }
}
