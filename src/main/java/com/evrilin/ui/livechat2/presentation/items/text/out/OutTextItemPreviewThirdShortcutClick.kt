/*
 * Shortcut handler with an empty body, so any shortcut passed in is dropped.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import com.evrilin.design.compose.common.annotation.Shortcut

internal object OutTextItemPreviewThirdShortcutClick : (Shortcut) -> Unit {
    override fun invoke(it: Shortcut) { }
}
