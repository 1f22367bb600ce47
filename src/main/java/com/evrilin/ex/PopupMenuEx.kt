/*
 * Shows a PopupMenu after first running an optional setup block.
 */
package com.evrilin.ex

import android.widget.PopupMenu

fun PopupMenu.show(beforeBlock: (() -> Unit)? = null) {
  beforeBlock?.invoke()
  show()
}
