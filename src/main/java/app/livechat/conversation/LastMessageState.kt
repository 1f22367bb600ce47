package app.livechat.conversation

import androidx.compose.runtime.saveable.Saver

/**
 * Index, id and visibility of the last message in the conversation list.
 */
data class LastMessageState(
  var index: Int,
  var id: String,
  var visible: Boolean,
) {
  companion object {
    /**
     * Saved as a list in the order index, id, visible; restore reads by position, so both must
     * keep that order.
     */
    val stateSaver = Saver<LastMessageState, Any>(
      save = { listOf(it.index, it.id, it.visible) },
      restore = {
        val values = it as List<*>
        LastMessageState(values[0] as Int, values[1] as String, values[2] as Boolean)
      }
    )
  }
}
