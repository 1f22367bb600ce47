/*
 * Stateless no-argument handler whose invoke has an empty body when called.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

internal object OutTextItemPreviewThirdEmptyClick : () -> Unit { override fun invoke() { } }
