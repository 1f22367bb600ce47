/*
 * Shows a text label that can be swapped for an indeterminate spinner while work runs. Styling is
 * read once from XML attributes at construction. bindText sets the label and remembers it.
 * setProgress switches between spinner and label, either at once or through a ProgressTimeLatch
 * that decides when each switch is applied.
 */
package com.evrilin.common.presentation.progressbutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.bindTextValue
import app.styleable.StyleableAttrs
import com.evrilin.util.ProgressTimeLatch

class ProgressButton @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrSet, defStyleAttr) {

    private val textView: TextView
    private val progressBar: ProgressBar
    /**
     * The last bound label, kept so that hideProgress can restore it after showProgress has
     * cleared the text.
     */
    private var text: TextValue? = null

    /**
     * Set by the caller; when it is null, setProgress applies each change directly.
     */
    var latch: ProgressTimeLatch? = null

    init {
        inflate(context, R.layout.view_progress_button, this)
        textView = findViewById(R.id.tv_text)
        progressBar = findViewById(R.id.pb_progress)

        // The indices are positions in StyleableAttrs.attrs: 0 is text appearance, 1 is text
        // color, 2 is all-caps and 3 is progress tint. All reads must happen before recycle.
        val a = context.obtainStyledAttributes(attrSet, StyleableAttrs.attrs, 0, 0)
        val isAllCaps = a.getBoolean(2, false)
        val progressTint = a.getColor(3, Color.BLACK)
        val textAppearance = a.getResourceId(0, 0)
        val textColor = a.getColorStateList(1)
        a.recycle()

        textView.isAllCaps = isAllCaps
        textView.setTextAppearance(textAppearance)
        // getColorStateList returns null when the attribute is absent, which leaves the layout's
        // own text color in place.
        if (textColor != null) {
            textView.setTextColor(textColor)
        }
        progressBar.isIndeterminate = true
        progressBar.indeterminateTintList = ColorStateList.valueOf(progressTint)
    }

    fun bindText(text: TextValue?) {
        // A null label hides the whole button, not just the text, and any non-null label makes it
        // visible again.
        visibility = if (text == null) View.GONE else DEFAULT_VISIBILITY
        this.text = text
        textView.bindTextValue(text)
    }

    /**
     * Passes the state on to the label so that a text color state list with a disabled color
     * follows the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
    }

    /**
     * With a latch, both directions go through it (start / stop) and it applies the change when its
     * timing allows. Without one, the change happens at once.
     */
    fun setProgress(inProgress: Boolean) {
        // Copied to a local so that the smart cast to non-null holds for the calls below.
        val latch = this.latch
        if (latch != null) {
            if (inProgress) {
                latch.start { showProgress() }
            } else {
                latch.stop { hideProgress() }
            }
        } else if (inProgress) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun showProgress() {
        progressBar.visible(false)
        textView.text = ""
    }

    private fun hideProgress() {
        progressBar.gone()
        textView.bindTextValue(text)
    }

    fun setProgressTint(color: ColorStateList) {
        progressBar.indeterminateTintList = color
    }

    companion object {

        private const val DEFAULT_VISIBILITY = View.VISIBLE
    }
}
