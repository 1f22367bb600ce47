/*
 * Action that takes no arguments and does nothing when invoked; private to this file.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private object PreviewNoOpAction6 : () -> Unit {
    override fun invoke() {}
}
