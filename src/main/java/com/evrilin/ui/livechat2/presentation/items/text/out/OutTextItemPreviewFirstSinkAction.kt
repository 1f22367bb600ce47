/*
 * Two-argument action that ignores its id and payload, for the first preview.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

internal object OutTextItemPreviewFirstSinkAction : (String, Any?) -> Unit {
    override fun invoke(
        id: String,
        payload: Any?,
    ) { }
}
