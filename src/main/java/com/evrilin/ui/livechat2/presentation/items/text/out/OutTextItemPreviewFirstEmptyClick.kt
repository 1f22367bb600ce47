/*
 * Stateless click handler that does nothing, passed to the first preview.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

internal object OutTextItemPreviewFirstEmptyClick : () -> Unit { override fun invoke() { } }
