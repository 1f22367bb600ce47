/*
 * Packs a target and two Long values into a no-argument function. Kind 0 passes all three to a
 * helper and returns its result. Any other kind shows an undo snackbar for removing an AI label,
 * built from the two Longs.
 */
package app.norsania

import com.braze.support.BrazeImageUtils
import com.evrilin.R
import com.evrilin.ui.livechat.conversation.base.presentation.AiLabelUndoRemoveAction
import kotlin.jvm.internal.Ref
import labels.AiLabelSnackbarHost
import app.channels.events.SnackbarWithAction
import text.UiText

class ArgThunk(val target: Any?, val first: Long, val second: Long, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BrazeImageUtils.x(target as Ref.IntRef, first, second)
        else -> {
            (target as AiLabelSnackbarHost).showSnackbar.invoke(
                SnackbarWithAction(
                    UiText.fromRes(R.string.sys_message_ai_label_feedback_remove_snackbar),
                    UiText.fromRes(R.string.action_undo),
                    AiLabelUndoRemoveAction(first, second),
                ),
            )
            // Ends the snackbar branch with Unit so that both branches produce a value for the
            // Any? result.
            Unit
        }
    }
}
