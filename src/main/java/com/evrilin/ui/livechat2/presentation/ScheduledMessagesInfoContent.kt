/*
 * Composable content lambda that renders ScheduledMessagesInfo for the given view state and routes
 * its click to the fragment's view model through ScheduledMessagesViewClickRef. On each call it
 * skips the group when allowed; otherwise it emits the info between optional trace start and end
 * markers.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs

internal class ScheduledMessagesInfoContent(
    private val vs: ScheduledMessagesInfoVs,
    private val fragment: MessageListFragment2,
) : kotlin.jvm.functions.Function2<Composer, kotlin.Int, kotlin.Unit> {
  public override operator fun invoke(c: Composer, `$changed`: Int) {
      // Skip recomposition when nothing has changed
      if ((`$changed` and 0xb) == 2 && c.skipping) {
      c.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            414242965,
            `$changed`,
            -1,
            "com.evrilin.ui.livechat2.presentation.MessageListFragment2.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MessageListFragment2.kt:324)",
        )
      }
      // The click adapter is rebuilt on each composition and binds whatever fragment.viewModel
      // holds at that moment; the literal 0 is passed as the changed mask.
      ScheduledMessagesInfo(vs, ScheduledMessagesViewClickRef(fragment.viewModel), c, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
