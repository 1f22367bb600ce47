package com.evrilin.ui.conversation.base.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row that holds an outgoing cards message's card bubbles inside its horizontal scroll view
 * (OutCardsVh adds one OutMessageView per card with LinearLayout params and a trailing margin):
 * the cards are laid out side by side, left to right.
 */
class CardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }
}
