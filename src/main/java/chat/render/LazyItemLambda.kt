/*
 * Draws one lazy-list row as an automation card. It reads the item at index, casts it to ObraVio
 * and passes it, with showHeader and handler, to AppHelpers.renderAutomationCard, using a modifier
 * derived from the scope. The changed bits decide whether the row is redrawn or skipped.
 */
package chat.render

import app.obravio.ObraVio
import app.common.util.AppHelpers
import app.composer.UiComposer
import app.livechat.conversation.ConversationActions
import app.util.TrackedArrayList

class LazyItemLambda(
    val items: TrackedArrayList<*>,
    val showHeader: Boolean,
    val handler: ConversationActions
) : (androidx.compose.foundation.lazy.a_2, Int, UiComposer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: UiComposer,
        changed: Int
    ) {
        var dirty: Int
        // When the caller has left the scope bits unset, the composer is asked directly: 4 marks
        // the scope as changed and 2 as unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // When dirty & 0x93 equals 146, that is 2 | 16 | 128, so scope and index are both reported
        // unchanged, the second argument is false.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val cell = items.get(index) as ObraVio
            // This replace group must be closed by the endGroup call below, on the same path.
            composer.startReplaceGroup(482356013)
            AppHelpers.renderAutomationCard(
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.lazy.a_2.b(scope), 0f, 0f, 8f, 0f, 11
                ),
                cell,
                showHeader,
                handler,
                composer,
                0,
                0
            )
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
