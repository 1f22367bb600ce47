/*
 * Bundles several unrelated callbacks into one Function0 whose invoke casts target and value to
 * the types each kind expects. Kinds 0 to 2 pass the pair to other helpers and return their
 * result. Kinds 3 and above 6 deliver an item to a callback, kind 4 moves an audience screen into
 * an error state, and kinds 5 and 6 forward a message id or a paging direction.
 */
package app.audience.actions

import android.view.View
import app.audience.AudienceFragmentAction
import app.automations2.ContactsActions
import app.config.ConfigKey
import app.contact.item.ContactItemVs
import app.emptystate.EmptyViewStates
import app.livechat.conversation.ConversationActions
import app.welterex.OutTemplateMessageVs
import app.paging.PagingAction
import app.ui.result.PayloadItem
import app.ui.util2.UiUtils
import com.braze.triggers.managers.f_2
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import java.io.IOException
import kotlin.jvm.internal.Ref

// One callback class shared by several call sites; kind selects the action.
class AudienceActions(
    val kind: Int,
    val target: Any?,
    val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> com.braze.triggers.managers.a_2.a(target as String, value as ConfigKey)
            1 -> com.braze.triggers.managers.b_2.a(target as String, value as Map<*, *>)
            2 -> f_2.a(
                target as com.braze.triggers.events.b_2,
                value as Ref.ObjectRef<*>
            )

            3 -> {
                // A null callback is allowed here: the safe call skips delivery and the branch
                // still returns Unit.
                val callback = target as ((PayloadItem) -> Unit)?
                val item = value as PayloadItem
                callback?.invoke(item)
                Unit
            }

            4 -> {
                val fragment = target as AudienceFragment
                val error = value as Throwable
                UiUtils.setVisibilityAnimated(fragment.recyclerView, View.GONE, false)
                UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                // An IOException selects the no-internet state and any other Throwable the generic
                // one; each gets an AudienceFragmentAction with its own kind, 3 or 4.
                if (error is IOException) {
                    EmptyViewStates.showNoInternet(fragment.emptyView, AudienceFragmentAction(fragment, 3))
                } else {
                    EmptyViewStates.showOops(fragment.emptyView, AudienceFragmentAction(fragment, 4))
                }
                Unit
            }

            5 -> {
                val actions = target as ConversationActions
                val message = value as OutTemplateMessageVs
                actions.onTextSelected(message.id)
                Unit
            }

            6 -> {
                val actions = target as ContactsActions
                val action = value as PagingAction
                actions.onPagingDirection(action.direction)
                Unit
            }

            else -> {
                // Any kind other than 0 to 6 lands here, and unlike kind 3 the callback is cast as
                // non-null, so a null target throws.
                val callback = target as (ContactItemVs) -> Unit
                val item = value as ContactItemVs
                callback.invoke(item)
                Unit
            }
        }
    }
}
