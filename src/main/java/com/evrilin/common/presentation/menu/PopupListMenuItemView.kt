package com.evrilin.common.presentation.menu

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import com.evrilin.R
import rules.RuleSetFactory
import textview.ThemedTextView
import theming.ThemedContexts
import app.ui.util2.UiUtils

/**
 * Single-line menu row whose text always starts at the same offset, with or without a left icon.
 */
internal class PopupListMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ThemedTextView(
    ThemedContexts.handleThemedContexts(context, attrs, defStyleAttr, R.style.TextAppearance_EvriLinTheme_Body2),
    attrs,
    defStyleAttr
) {

    private val startInset: Int
    private val horizontalPadding: Int

    init {
        initAttributes(attrs, defStyleAttr, R.style.TextAppearance_EvriLinTheme_Body2)

        startInset = UiUtils.dpToPx(this, 20)
        horizontalPadding = UiUtils.dpToPx(this, 16)
        val verticalPadding = UiUtils.dpToPx(this, 12)

        minWidth = UiUtils.dpToPx(this, 196)
        minHeight = UiUtils.dpToPx(this, 44)

        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        // Together with maxLines and END ellipsize, long titles stay on one line and are cut with
        // an ellipsis.
        setLines(1)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        setTextColor(this.context.getColor(R.color.neutral_500))

        // Also counted in getCompoundPaddingLeft, so changing it moves the text start.
        compoundDrawablePadding = horizontalPadding

        context.theme.apply {
            val theme = RuleSetFactory.resolveAttribute(this, R.attr.selectableItemBackground)
            // Touch-feedback background comes from the current theme's selectableItemBackground.
            background = getDrawable(theme.resourceId)
        }
    }

    // Fixed start space, so items line up whether or not they have an icon
    override fun getCompoundPaddingLeft(): Int {
        // With the values from init this is 16 + 20 + 16 = 52 dp in pixels.
        return horizontalPadding + startInset + compoundDrawablePadding
    }
}
