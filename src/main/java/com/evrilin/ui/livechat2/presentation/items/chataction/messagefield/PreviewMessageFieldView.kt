/*
 * Renders a PreviewVs: main text with a tinted compound icon, optional secondary text, and a
 * container background tinted to the state's colour. The background drawable is set once at
 * construction and tinted again on each bind. Taps on the clear button go to every registered
 * PreviewMessageFieldCallbacks.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.messagefield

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
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs.PreviewVs

class PreviewMessageFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Adding the same instance twice has no effect, so it is notified only once per click.
     */
    private val callbacks = mutableSetOf<PreviewMessageFieldCallbacks>()
    private val previewContainer: View
    private val textTv: TextView
    private val clearIconIv: ImageView
    private val secondaryTextTv: TextView

    init {
        inflate(context, R.layout.view_message_field_preview, this)
        previewContainer = findViewById(R.id.preview_container)
        previewContainer.background = context.drawable(R.drawable.bg_message_field_preview)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        textTv = findViewById(R.id.tv_text)
        secondaryTextTv = findViewById(R.id.tv_text_secondary)
        clearIconIv = findViewById(R.id.btn_clear)
        // The listener reads the live set at click time, so callbacks added or removed later take
        // effect without setting the listener again.
        clearIconIv.setOnClickListener {
            for (cb in callbacks) {
                cb.onClearClicked()
            }
        }
    }

    fun bindViewState(state: PreviewVs) {
        textTv.bindTextValue(state.text, false)
        textTv.setCompoundDrawables(state.previewIcon.id)
        TextViewCompat.setCompoundDrawableTintList(
            textTv,
            state.previewIcon.getTintSL(context)
        )
        secondaryTextTv.bindTextValue(state.textSecondary, true)
        // The @ColorRes id is resolved through the container view before the background is tinted.
        val color = previewContainer.color(state.backgroundTint)
        // Returns early, keeping the previous tint, when the container has no background; init
        // normally sets one.
        val background = previewContainer.background ?: return
        // The result of withTint replaces the background, so the next bind tints the drawable that
        // this call installed.
        previewContainer.background = background.withTint(color)
    }

    fun addCallback(callback: PreviewMessageFieldCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: PreviewMessageFieldCallbacks) {
        callbacks.remove(callback)
    }
}
