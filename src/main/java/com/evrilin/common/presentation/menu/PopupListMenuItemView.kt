/*
 * Defines a single-line popup menu row that shows a label with optional leading and trailing
 * icons. Spacing, sizing and the touch background are all fixed in the constructor, and bind()
 * only updates the text and icons. The left compound padding is overridden so every label starts
 * at the same offset.
 */
package com.evrilin.common.presentation.menu

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import com.evrilin.R
import android.util.TypedValue
import com.google.android.material.textview.MaterialTextView as ThemedTextView
import com.google.android.material.theme.overlay.MaterialThemeOverlay as ThemedContexts
import com.evrilin.design.value.bindTextValue
import com.evrilin.android.ex.dip2px

internal class PopupListMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ThemedTextView(
    ThemedContexts.wrap(context, attrs, defStyleAttr, R.style.TextAppearance_EvriLinTheme_Body2),
    attrs,
    defStyleAttr
) {

    private val startInset: Int
    private val horizontalPadding: Int

    init {
        // Applies the body text appearance to the view itself, which must happen before the text
        // colour below is set.
        setTextAppearance(R.style.TextAppearance_EvriLinTheme_Body2)

        // Extra start space that getCompoundPaddingLeft adds on top of the horizontal padding.
        startInset = dip2px(20)
        horizontalPadding = dip2px(16)
        val verticalPadding = dip2px(12)

        minWidth = dip2px(196)
        minHeight = dip2px(44)

        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        // Together with maxLines and END ellipsizing, this fixes the row to one line height and
        // truncates long labels with an ellipsis.
        setLines(1)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // This is set after setTextAppearance so that it overrides the appearance's colour; it
        // resolves through the wrapped context.
        setTextColor(this.context.getColor(R.color.neutral_500))

        compoundDrawablePadding = horizontalPadding

        // Here `context` is the constructor parameter, not the wrapped view context, so the
        // background comes from the caller's theme.
        context.theme.apply {
            val theme = TypedValue().also { resolveAttribute(R.attr.selectableItemBackground, it, true) }
            background = getDrawable(theme.resourceId)
        }
    }

    /** Shows the item's label with its optional leading and trailing icons (0 = none). */
    fun bind(item: PopupListMenuItemVs) {
        bindTextValue(item.label)
        setCompoundDrawablesRelativeWithIntrinsicBounds(item.leadingIcon, 0, item.trailingIcon, 0)
    }

    // Fixed start space, so items line up whether or not they have an icon
    override fun getCompoundPaddingLeft(): Int {
        // The result ignores the leading icon's width, for example 16 + 20 + 16 = 52 dp converted
        // to pixels, as long as compoundDrawablePadding is not changed later.
        return horizontalPadding + startInset + compoundDrawablePadding
    }
}
