package app.conversation5

import app.inbox.SessionPrefs
import app.action.AssignToAction
import app.action.LcMessageAction
import com.evrilin.domain.entity.User

/**
 * Matches conversation actions against the page and conversation that were last active.
 * Kinds 0 and 2 keep an action unless it belongs to the active conversation,
 * kinds 1 and 3 keep an action only when it belongs to the active page.
 */
internal class ActiveConversationFilter(
    private val owner: PushNotificationHandler,
    private val kind: Int,
) : (Any?) -> Boolean {
    /**
     * A value of the wrong action type for the kind throws ClassCastException. Any kind other than
     * 0, 1 or 2 behaves as kind 3.
     */
    override fun invoke(value: Any?): Boolean {
        when (kind) {
            0 -> {
                val action = value as LcMessageAction
                // Every action is kept while the filter is disabled. If no conversation id is
                // stored, the action's user id is compared against null.
                return !owner.isEnabled ||
                    (owner.repository as SessionPrefs).lastActivePageId != action.pageId ||
                    (owner.repository as SessionPrefs).preferences.getString("last_active_conversation_id")
                        ?.let { User.Id(it) } != action.userId
            }
            1 -> {
                val action = value as LcMessageAction
                // Unlike kind 0, this branch ignores isEnabled.
                return (owner.repository as SessionPrefs).lastActivePageId == action.pageId
            }
            2 -> {
                val action = value as AssignToAction
                return !owner.isEnabled ||
                    (owner.repository as SessionPrefs).lastActivePageId != action.pageId ||
                    (owner.repository as SessionPrefs).preferences.getString("last_active_conversation_id")
                        ?.let { User.Id(it) } != action.userId
            }
            else -> {
                val action = value as AssignToAction
                return (owner.repository as SessionPrefs).lastActivePageId == action.pageId
            }
        }
    }
}
