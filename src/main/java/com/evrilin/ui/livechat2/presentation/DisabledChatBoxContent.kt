/*
 * Composable content lambda that draws the disabled chat box for a ChatActionVs and sends its link
 * and action clicks to the fragment's view model. Each call either skips the group or emits
 * DisabledChatBox between optional trace start and end markers.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose.DisabledChatBox

internal class DisabledChatBoxContent(
    private val vs: ChatActionVs,
    private val fragment: MessageListFragment2,
) : kotlin.jvm.functions.Function2<Composer, kotlin.Int, kotlin.Unit> {
  public override operator fun invoke(c: Composer, `$changed`: Int) {
      // Skip recomposition when nothing has changed
      if ((`$changed` and 0xb) == 2 && c.skipping) {
      c.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -11242040,
            `$changed`,
            -1,
            "com.evrilin.ui.livechat2.presentation.MessageListFragment2.onViewCreated.<anonymous>.<anonymous>.<anonymous> (MessageListFragment2.kt:349)",
        )
      }
      // The cast throws ClassCastException when vs is any ChatActionVs other than DisabledVs, so
      // this content must only be built for the disabled state; both click adapters are created
      // again on each composition and bind whatever fragment.viewModel holds then.
      DisabledChatBox(
      null,
      vs as ChatActionVs.DisabledVs,
      DisabledChatBoxLinkClickRef(fragment.viewModel),
      DisabledChatBoxActionClickRef(fragment.viewModel),
      c,
      (TextValue2.`$stable` or TextValue2.`$stable`) shl 3,
      1,
    )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
