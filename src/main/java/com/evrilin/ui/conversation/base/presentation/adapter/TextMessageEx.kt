package com.evrilin.ui.conversation.base.presentation.adapter

import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import com.evrilin.android.ex.color
import com.evrilin.android.ex.popup
import com.evrilin.android.ex.show
import com.evrilin.android.ex.withTint

fun View.showContextMenuForText(
    @MenuRes menuRes: Int,
    backgroundTint: Int,
    onMenuItemClick: (MenuItem) -> Unit
) {
    popup(menuRes = menuRes) {
        setOnMenuItemClickListener { item ->
            onMenuItemClick(item)
            // Returning true marks every clicked item as handled, whatever its id.
            true
        }

        // Restores the resting bubble color for the highlight tint applied while the menu is shown
        setOnDismissListener {
            // A tint not listed here keeps its highlight color after dismiss.
            when (backgroundTint) {
                2131099693 -> tintBackground(color(2131099692))

                2131099699 -> tintBackground(color(2131099698))

                2131100511 -> tintBackground(color(2131100510))

                2131100513 -> tintBackground(color(2131100511))
            }
        }
    }.show {
        // The passed backgroundTint is the highlight color, replaced by the dismiss listener.
        tintBackground(color(backgroundTint))
    }
}

/**
 * Tints the current background, leaving the view untouched when it has none.
 */
private inline fun View.tintBackground(color: Int) {
    // With no background there is nothing to tint, so nothing changes.
    val background = background ?: return
    this.background = background.withTint(color)
}
