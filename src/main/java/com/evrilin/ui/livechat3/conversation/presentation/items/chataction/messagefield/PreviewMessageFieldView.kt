/*
 * A LinearLayout shows a read-only preview in the message field's place, with an icon, a main and
 * a secondary text, a tinted background and a clear button. Init inflates the layout, gives the
 * container its background drawable and wires the clear button to notify every registered
 * callback. bindViewState then pushes a PreviewVs into those views, tinting the background set in
 * init, so init must have run first.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield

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
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val previewContainer: View
    private val textTv: TextView
    private val secondaryTextTv: TextView
    private val clearIconIv: ImageView
    /**
     * A set, so a callback added twice is notified once per click.
     */
    private val callbacks = mutableSetOf<PreviewMessageFieldCallbacks>()

    init {
        inflate(context, R.layout.view_message_field_preview, this)
        previewContainer = findViewById<View>(R.id.preview_container).apply {
            background = context.drawable(R.drawable.bg_message_field_preview)
        }
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        textTv = findViewById(R.id.tv_text)
        secondaryTextTv = findViewById(R.id.tv_text_secondary)

        clearIconIv = findViewById<ImageView>(R.id.btn_clear).apply {
            setOnClickListener {
                // With no callbacks registered the click has no effect.
                callbacks.forEach { it.onClearClicked.invoke() }
            }
        }
    }

    /**
     * Update UI of [PreviewMessageFieldView] according to new state.
     */
    fun bindViewState(state: MessageFieldVs.PreviewVs) {
        textTv.bindTextValue(state.text, false)
        // The icon is installed first so the tint list set next applies to it, with the tint taken
        // from the icon value itself.
        textTv.setCompoundDrawables(state.previewIcon.id)
        TextViewCompat.setCompoundDrawableTintList(
            textTv,
            state.previewIcon.getTintSL(textTv.context)
        )
        // textSecondary may be null, unlike the main text, and it is bound with true where the
        // main text uses false.
        secondaryTextTv.bindTextValue(state.textSecondary, true)
        val tint = previewContainer.color(state.backgroundTint)
        // Tinting is skipped when the container has no background drawable.
        previewContainer.background?.let { previewContainer.background = it.withTint(tint) }
    }

    /**
     * Add callback to receive events about user's actions.
     */
    fun addCallback(callback: PreviewMessageFieldCallbacks) {
        callbacks += callback
    }

    /**
     * Remove callback.
     */
    fun removeCallback(callback: PreviewMessageFieldCallbacks) {
        callbacks -= callback
    }
}
