/*
 * Reason callback that ignores the EmptyVsReason2 it receives; visible only in this file.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.component.emptyview.EmptyVsReason2

private object PreviewReasonCallback3 : (EmptyVsReason2) -> Unit {
    override fun invoke(reason: EmptyVsReason2) {}
}
