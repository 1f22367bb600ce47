/*
 * Applies a ToolbarVs to a Toolbar by writing the resolved title into its page-name view and
 * setting the navigation icon.
 */
package com.evrilin.common.presentation.toolbar

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.evrilin.R
import com.evrilin.ex.setNavigationIcon

fun Toolbar.bind(state: ToolbarVs) {
    findViewById<TextView>(R.id.tv_page_name).text = state.title.getText(context)

    // The round avatar drawable is passed as the placeholder.
    setNavigationIcon(
        icon = state.icon,
        placeholderResId = com.evrilin.design.R.drawable.ic_avatar_round_40dp
    )
}
