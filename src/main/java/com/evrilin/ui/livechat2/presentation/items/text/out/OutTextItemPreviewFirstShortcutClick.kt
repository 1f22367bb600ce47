/*
 * Shortcut handler that ignores its argument, passed into the first preview's TextItemCallbacks.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import com.evrilin.design.compose.common.annotation.Shortcut

internal object OutTextItemPreviewFirstShortcutClick : (Shortcut) -> Unit {
    override fun invoke(it: Shortcut) { }
}
