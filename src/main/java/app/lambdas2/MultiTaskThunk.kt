/*
 * Defers one of thirty actions on a single captured object: `invoke` casts `source` to the type
 * the selected kind needs and runs that action. Some branches read a property or build a fresh
 * value such as an iterator, an error message, a view model, a flow or a database helper. Others
 * fire a callback and return `Unit`, so every branch yields a value. Kind 23 returns `false`
 * whether or not it closes, and unmatched kinds fall back to a threshold on an `AuthToken` value.
 */
package app.lambdas2

import android.database.sqlite.SQLiteOpenHelper
import app.automations.userinput.AutomationListCallbacks
import app.conversation5.PageNotifier
import app.conversation5.PushNotificationHandler
import app.core2.PreferenceStore
import app.database.DatabaseOpenHelper
import app.database.SqliteHelper
import app.flow8.ProducerFlow
import app.holder2.ValueHolder
import app.json5.ApiClientHolder
import callbacks.ScreenCallback
import catalog.ProductCatalog
import channels.OverflowStrategy
import com.braze.storage.u3_2
import com.braze.storage.w0_2
import com.bumptech.glide.d_2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.api.dto.PushMessageDto
import com.evrilin.design.value.TextViewBinder
import com.evrilin.push.PushMessageService
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.profile.fields.edit.presentation.FieldEditState
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment
import com.mobile.analytics.generated.Questionnaire
import app.connect.facebook.Connection
import feedback.AiFeedbackHandler
import java.io.File
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import app.coroutine.DispatchSuspendLambda
import layout.ConversationStarterCreator
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel
import manageritems.AvatarState
import managers.ManagerSelection
import navigation.FragmentNavigator
import parsing.InputCursor
import parsing.InputState
import producers.PreferenceProducer
import progress.AuthToken
import progress.FractionProvider
import progress.ModifierDefaults
import settings.FlagHolder
import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import units.StringRef
import app.ui.lambdas.ActionDispatchLambda
import widgets.CallbackNode
import widgets.ConversationChannelUnknownCreator
import app.ui.lambdas.FocusState

/** Deferred call on a single captured [source], selected by [kind]. */
class MultiTaskThunk(
    val source: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Only kind 10 accepts a null `source`; every other branch casts to a non-null type and fails
     * on null or on an object of the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> u3_2.a(source as u3_2)
        1 -> w0_2.a(source as w0_2)
        2 -> (source as textvalue.UrlValue).url
        3 -> (source as MainActivity).factory
        // Kinds 4 and 5 create a new iterator on each call, so invoking twice restarts iteration
        // from the first element.
        4 -> (source as Array<*>).iterator()
        5 -> (source as Iterable<*>).iterator()
        // Each call builds a new `PageNotifier` from the handler's `context`; no instance is
        // reused between calls.
        6 -> PageNotifier((source as PushNotificationHandler).context)
        7 -> (source as PushMessageService).moshi.adapter(PushMessageDto::class.java)
        // The cast applies to the flag's current `value`, so a null or non-`Boolean` value fails
        // here instead of being treated as false.
        8 -> (source as FlagHolder).enabled.value as Boolean
        // The snackbar text is formatted once per call and handed to the handler's `onEffect`
        // callback wrapped in a `SnackbarAction`.
        9 -> {
            (source as AiFeedbackHandler).onEffect.invoke(SnackbarAction(TextViewBinder.formatResource(com.evrilin.R.string.sys_message_ai_label_feedback_good_snackbar)))
            Unit
        }
        10 -> {
            (source as ScreenCallback?)?.onTriggered()
            Unit
        }
        // Kinds 11 and 12 only build message text; kind 12 wraps the remaining input in single
        // quotes, kind 11 appends it unquoted.
        11 -> "Unexpected end of input: yet to parse " + (source as InputCursor).remainingInput()
        12 -> "Unexpected end of input: yet to parse '${(source as InputState).remaining}'"
        // Yields true only when the client's current value equals `SUCCESS`; any other status,
        // including null, gives false.
        13 -> (source as ApiClientHolder).client.value == GooglePlayServicesStatus.SUCCESS
        14 -> {
            (source as AutomationListCallbacks).onAction()
            Unit
        }
        15 -> {
            val node = source as ConversationChannelUnknownCreator
            // `launch` returns at once, so this branch yields `Unit` before the launched
            // `DispatchSuspendLambda` has run.
            node.coroutineScope.launch(block = DispatchSuspendLambda(26, node, null))
            Unit
        }
        16 -> {
            (source as CallbackNode).callback.invoke()
            Unit
        }
        17 -> StringRef(d_2.w(ModifierDefaults.startValue, ModifierDefaults.endValue, (source as FractionProvider).invoke()))
        18 -> (source as FocusState).value
        19 -> (source as ProductCatalog).products.size
        // The count is read as any `Number` and truncated to `Int`, so a stored 3.7 becomes 3.
        20 -> ((source as ConversationStarterCreator).itemCount.value as Number).toInt()
        // Builds a new view model on each call from the shared view model's current `params`,
        // pulling the analytics, managers, filter-state and session dependencies from their
        // providers in that order.
        21 -> {
            val sheet = source as ManagerConversationFilterBottomSheet
            val factory = sheet.factory
            val params = sheet.sharedViewModel.value.params
            val dependencies = factory.dependencies
            ManagerConversationFilterViewModel(
                params,
                dependencies.analyticsProvider.get(),
                dependencies.managersProvider.get(),
                dependencies.filterStateProvider.get(),
                dependencies.sessionProvider.get()
            )
        }
        // The thread count is copied only when `showCount` is set; otherwise the avatar state gets
        // null for it.
        22 -> (source as ManagerSelection).let { AvatarState(it.manager.id, it.manager.name, it.manager.avatarUrl, if (it.showCount) it.manager.assignedThreadCount else null) }
        // Close is tracked before navigation runs, and only when the fragment's params allow
        // closing; the branch returns `false` either way.
        23 -> {
            val fragment = source as AccountQuestionnaireFragment
            if (fragment.getParams().allowClose) {
                fragment.analytics.track(Questionnaire.Close.ClickedEvent(fragment.getParams().pageId.toAccountIdParam()))
                FragmentNavigator.handleNavEvent(fragment, NavigationAction.DEFAULT)
            }
            false
        }
        24 -> (source as Connection).avatarUrl
        25 -> com.braze.triggers.actions.f_2.a(source as com.braze.triggers.actions.f_2)
        // Each call creates a new flow around a new `PreferenceProducer` bound to the given store,
        // so nothing is shared between calls.
        26 -> ProducerFlow(PreferenceProducer(28, source as PreferenceStore, null), EmptyCoroutineContext, -2, OverflowStrategy.SUSPEND)
        27 -> {
            val config = source as DatabaseOpenHelper
            val name = config.name
            val helper: SQLiteOpenHelper
            // Named databases may be placed in the no-backup directory
            if (name != null && config.useNoBackupDirectory) {
                // `requireNonNull` makes this branch throw if `noBackupFilesDir` is null; for a
                // name of app.db the helper gets the absolute path of app.db inside that
                // directory.
                val file = File(Objects.requireNonNull(config.context.noBackupFilesDir), name)
                helper = SqliteHelper(config.context, file.absolutePath, ValueHolder(18), config.callback, config.allowDataLoss)
            } else {
                helper = SqliteHelper(config.context, config.name, ValueHolder(18), config.callback, config.allowDataLoss)
            }
            // Write-ahead logging is set on the new helper before it is returned, so callers
            // receive it already configured.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        // Kind 28 wraps the edit state in an `ActionDispatchLambda` with selector 9; any other
        // kind returns 1f when the token's value is at least 1f and 0.3f otherwise, so 0.99 gives
        // 0.3 and 1.0 gives 1.
        28 -> ActionDispatchLambda(source as FieldEditState, 9)

        else -> if ((source as AuthToken).invoke() >= 1f) 1f else 0.3f
    }
}
