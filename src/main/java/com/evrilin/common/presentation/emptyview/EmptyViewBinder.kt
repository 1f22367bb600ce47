package com.evrilin.common.presentation.emptyview

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrilin.design.value.TextValue
import com.evrilin.widget.EmptyView

/**
 * Binds an EmptyView part by part: every part starts hidden and shows once the block sets it, so a
 * rebind never keeps an icon, text or button of the previous state.
 */
fun EmptyView.bind(block: EmptyViewBinder.() -> Unit) {
    listOf(iconView, smallIconView, titleView, subtitleView, primaryButton, secondaryButton).forEach {
        it.visibility = View.GONE
    }
    EmptyViewBinder(this).block()
}

class EmptyViewBinder(private val view: EmptyView) {

    fun icon(binder: (ImageView) -> Unit) {
        view.iconView.visibility = View.VISIBLE
        binder(view.iconView)
    }

    fun smallIcon(@DrawableRes iconRes: Int) {
        view.smallIconView.visibility = View.VISIBLE
        view.smallIconView.setImageResource(iconRes)
    }

    fun title(binder: (TextView) -> Unit) {
        view.titleView.visibility = View.VISIBLE
        binder(view.titleView)
    }

    fun subTitle(@StringRes textRes: Int) {
        view.subtitleView.visibility = View.VISIBLE
        view.subtitleView.setText(textRes)
    }

    fun subTitle(text: TextValue) {
        view.subtitleView.visibility = View.VISIBLE
        view.subtitleView.text = text.getText(view.context)
    }

    fun button(@StringRes textRes: Int, onClick: () -> Unit) {
        bindButton(view.primaryButton, view.context.getText(textRes), onClick)
    }

    /** A null text leaves the button hidden; a null onClick leaves it without a click handler. */
    fun button(textRes: TextValue?, onClick: (() -> Unit)?) {
        bindButton(view.primaryButton, textRes?.getText(view.context), onClick)
    }

    fun button2(textRes: TextValue?, onClick: (() -> Unit)?) {
        bindButton(view.secondaryButton, textRes?.getText(view.context), onClick)
    }

    private fun bindButton(button: Button, text: CharSequence?, onClick: (() -> Unit)?) {
        if (text == null) return
        button.visibility = View.VISIBLE
        button.text = text
        button.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
    }
}
