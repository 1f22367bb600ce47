/*
 * Implements five unrelated callbacks behind a single `(Any?) -> Any?` object, with `kind`
 * choosing which one `invoke` runs. The five constructor slots and the argument `p` are cast to
 * different types in each branch. Kind 0 fills a lazy list according to a result state. Kind 1
 * cuts a slice of a message list and hands it to a handler. Kind 2 runs an SQL update. Kind 3
 * flips a selection flag and launches a scroll animation. Any other kind appends two item
 * sections.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import android.os.Bundle
import app.chat.compose.ConversationItemMapper
import app.chat.compose.ConversationListItemContent
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import app.compose.ComposeLambda2
import app.compose.ComposeScreenContent
import errors.ErrorReporter2
import events.ChatEvent
import app.compose.lambda.b_2
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import compose.lazy.Analytics
import compose.lazy.LazyListBuilder
import app.collections.MessageHandler
import panel.SelectionPanelProvider
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import result.Failure
import scrolling.ScrollAnimation
import signin.SignInLambda
import sql.SqlDatabase
import app.util.TrackedArrayList
import draggable.s_2

// Each kind selects one of the lambda bodies sharing this class.
class DispatchLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The fields stay untyped, so a wrong pairing of `kind` and arguments surfaces as a
     * ClassCastException inside `invoke`, not at construction.
     */
    val first = first
    val second = second
    val third = third
    val fourth = fourth
    val fifth = fifth

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p as LazyListBuilder
                val composables = first as List<*>
                val result = second as AutomationListResult
                val color = third as DisplayMode
                val onShare = fourth as ListActions
                val onBack = fifth as SelectionPanelProvider
                // The leading item is added only for a non-empty list and before the result items,
                // so it always sits at the top.
                if (composables.isNotEmpty()) {
                    builder.item(
                        composable = b_2(ComposeScreenContent(3, composables, onShare), -864984491, true)
                    )
                }
                // `DefaultItemHolder` is matched by equality, while `Failure` and `Data` are
                // matched by type.
                when (result) {
                    DefaultItemHolder -> builder.item(
                        composable = b_2(ComposeLambda2(color, 2), 620647960, true)
                    )

                    is Failure -> builder.item(
                        composable = b_2(EmptyResult(color, result, onBack, onShare, 0), 1333793679, true)
                    )

                    is Data -> when (color.ordinal) {
                        // Ordinals 0 and 1 build the same rows, differing only in the variant
                        // number (0 or 1) passed to both `ActionRequest` and `PlanTier`.
                        0 -> {
                            val payload = result.value as List<*>
                            builder.items(
                                payload.size,
                                null,
                                ActionRequest(0, payload),
                                b_2(PlanTier(payload, onShare, 0), -632812321, true)
                            )
                        }

                        1 -> {
                            val payload = result.value as List<*>
                            builder.items(
                                payload.size,
                                null,
                                ActionRequest(1, payload),
                                b_2(PlanTier(payload, onShare, 1), -632812321, true)
                            )
                        }

                        else -> {
                            // This branch and the one below return null, whereas every other path
                            // through kind 0 returns Unit.
                            ErrorReporter2.d()
                            return null
                        }
                    }

                    else -> {
                        ErrorReporter2.d()
                        return null
                    }
                }
                return Unit
            }

            1 -> {
                val message = p as ChatEvent
                val found = first as Ref.BooleanRef
                val messages = second as ArrayList<Any?>
                val lastIndex = third as Ref.IntRef
                val handler = fourth as MessageHandler
                val extras = fifth as Bundle
                (found).element = true
                // `indexOf` uses `equals` and returns the first match.
                val foundIndex = messages.indexOf(message)
                val list: List<*> = if (foundIndex != -1) {
                    val fromIndex = lastIndex.element
                    val toIndex = foundIndex + 1
                    // For example, with the cursor at 2 and the message at index 4, the slice is
                    // indices 2 to 4 (three items). The cursor must not exceed the found index +
                    // 1, or `subList` throws.
                    val subList = messages.subList(fromIndex, toIndex)
                    // Moving the cursor past the message means successive calls hand out
                    // consecutive, non-overlapping slices.
                    lastIndex.element = toIndex
                    // `subList` is a view backed by `messages`, so a structural change to
                    // `messages` while the handler still uses it makes it throw
                    // ConcurrentModificationException.
                    subList
                } else {
                    // A message that is not found yields an empty slice and leaves the cursor
                    // untouched.
                    emptyList<Any?>()
                }
                handler.handle(message.target, extras, message, list)
                return Unit
            }

            2 -> {
                val database = p as SqlDatabase
                val id = first as String?
                val name = second as String?
                val avatar = third as String?
                val pageId = fourth as Page.Id
                val userId = fifth as User.Id
                // The `?` placeholders are bound by 1-based position: the three SET columns first,
                // then the two WHERE keys.
                val statement = database.prepare(
                    """
        UPDATE conversations
            SET assigned_agent_id = ?,
                assigned_agent_name = ?,
                assigned_agent_avatar = ?
        WHERE page_id = ?
            AND user_id = ?
        """
                )
                try {
                    // A null value is bound as SQL NULL, which clears that assigned-agent column
                    // instead of skipping it.
                    if (id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, id)
                    }
                    if (name == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, name)
                    }
                    if (avatar == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, avatar)
                    }
                    statement.bindText(4, pageId.asStringId())
                    statement.bindText(5, userId.value)
                    // A single step runs the UPDATE, which changes every row matching both keys,
                    // possibly none.
                    statement.step()
                    return Unit
                } finally {
                    // The statement is closed after a successful `return Unit` and also when
                    // binding or stepping throws.
                    statement.close()
                }
            }

            3 -> {
                val actionId = p as Int
                val coroutineScope = first as CoroutineScope
                val selectedButtonIndex = second as MutableState<Any?>
                val analytics = third as Analytics
                val range = fourth as IntRange
                val scrollState = fifth as s_2
                w0.i2_2.a
                // The state must hold a Boolean. It is toggled before the launch, so the flag
                // changes immediately while the animation runs later.
                val wasSelected = selectedButtonIndex.value as Boolean
                selectedButtonIndex.value = !wasSelected
                // `launch` returns without waiting for the scroll to finish.
                coroutineScope.launch(block = ScrollAnimation(analytics, actionId, range, scrollState, null, 2))
                return Unit
            }

            else -> {
                // Handles every kind other than 0 to 3.
                val builder = p as LazyListBuilder
                val firstList = first as TrackedArrayList<*>
                val secondList = second as TrackedArrayList<*>
                val onFirstClick = third as (Any?) -> Unit
                val onFirstLongPress = fourth as (Any?) -> Unit
                val onSecondClick = fifth as (Any?) -> Unit
                // The first list's rows get click and long-press handlers, with keys from mapper
                // variant 2.
                builder.items(
                    firstList.size,
                    key = ConversationItemMapper(firstList, 2),
                    composableBlock = b_2(
                        SignInLambda(firstList, onFirstClick, onFirstLongPress, 3),
                        372542106,
                        true
                    )
                )
                // The second section comes after the first and gets only a click handler, with
                // keys from mapper variant 3.
                builder.items(
                    secondList.size,
                    key = ConversationItemMapper(secondList, 3),
                    composableBlock = b_2(ConversationListItemContent(secondList, onSecondClick, 2), 1731383825, true)
                )
                return Unit
            }
        }
    }
}
