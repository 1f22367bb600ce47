/*
 * Shows a popup menu after running an optional setup block.
 */
package com.evrilin.android.ex

import android.widget.PopupMenu

fun PopupMenu.show(beforeBlock: (() -> Unit)? = null) {
    beforeBlock?.invoke()
    show()
}
