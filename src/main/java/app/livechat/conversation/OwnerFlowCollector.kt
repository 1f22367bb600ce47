/*
 * Adapts an upstream flow to one of many fixed conversions chosen by an integer selector. Each
 * value reaching emit is cast, mapped or filtered in the branch for ownerSelector, then passed to
 * the wrapped collector zero or one times. The two constructor fields are the only state, and a
 * value whose type does not match its branch's cast throws instead of being forwarded.
 */
package app.livechat.conversation

import app.automation3.AutomationDbo
import app.automation3.AutomationMapper
import app.compose.util.ComposeHelpers
import app.flow.ops.NamedErrorState
import app.flow.ops.PageBase
import app.flow.ops.PageTagSuccess
import app.messaging.ContentBase
import app.messaging.Conversation
import app.messaging.NoContent
import app.owner.Owner
import app.permissions.instagram.PermissionsResult
import app.snippets.SnippetKey
import app.tags.OwnedRecord
import app.tags.TagsScreenStates
import app.ui.misc.FlagUpdater
import app.ui.misc.ListReplacer
import app.ui.misc.OwnerUpdater
import app.send.ResultState
import app.util3.AppUtils
import app.mapping.ModelSource
import app.cuf.edit.PageFilterLambda
import app.analytics.integrations.SyncStatus
import app.workdb.IdHolder
import app.text.StringWrapper
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps or filters each collected value according to [ownerSelector] and passes the result on to [delegate].
 */
class OwnerFlowCollector(
    val delegate: FlowCollector<Any?>,
    val ownerSelector: Int
) : FlowCollector<Any?> {
    /**
     * A cast branch that gets the wrong type throws, and the exception reaches whoever called
     * emit.
     */
    override suspend fun emit(value: Any?) {
        // Selectors 0 through 28 have their own branches, and every other number, negatives
        // included, falls to else; for example 25 yields PageFilterLambda(value, 0) while 99
        // yields PageFilterLambda(value, 1).
        when (ownerSelector) {
            // Type-check branches such as this one drop non-matching values, null included,
            // without throwing.
            0 -> { if (value is SnippetKey) delegate.emit(value) }
            1 -> { delegate.emit(PageHelper.isAbilityEnabled((value as Page).abilities.scheduledMessages)) }
            2 -> { delegate.emit(ComposeHelpers.toDisplayState(value as ResultState)) }
            3 -> { delegate.emit((value as Page).id) }
            4 -> { delegate.emit((value as Conversation).user.phoneCountryCode) }
            5 -> { delegate.emit((value as Page).userRole.enabled) }
            6 -> { delegate.emit(PageHelper.isAbilityEnabled((value as Page).abilities.cannedResponses)) }
            // A true value becomes Visible and a false value becomes Hidden.
            7 -> { delegate.emit(if (value as Boolean) Visibility.Visible else Visibility.Hidden) }
            8 -> { delegate.emit(ComposeHelpers.toDisplayState(value as ResultState)) }
            9 -> { delegate.emit(ComposeHelpers.toDisplayState(value as ResultState)) }
            // If any element is not an AutomationDbo, the cast fails partway through mapping and
            // no list is emitted.
            10 -> { delegate.emit((value as List<*>).map { AutomationMapper.toModel(it as AutomationDbo) }) }
            11 -> { if (value is PageTagSuccess) delegate.emit(value) }
            12 -> { if (value is NamedErrorState) delegate.emit(value) }
            13 -> { delegate.emit(FlagUpdater(7, value as Boolean)) }
            14 -> { delegate.emit(StringWrapper(value as String, 10)) }
            15 -> { delegate.emit(ListReplacer(3, value as List<*>)) }
            16 -> { delegate.emit(AppUtils.toRenderState(value as PageBase)) }
            17 -> { delegate.emit(FlagUpdater(6, value as Boolean)) }
            18 -> { delegate.emit(OwnerUpdater(value as Owner, 3)) }
            19 -> { delegate.emit(TagsScreenStates.buildTagsScreenState(value as OwnedRecord)) }
            // The cast comes before the check, so a value that is not ContentBase throws rather
            // than being filtered; NoContent is dropped and other values pass unchanged.
            20 -> { if ((value as ContentBase) !is NoContent) delegate.emit(value) }
            21 -> { delegate.emit((value as List<*>).map { (it as IdHolder).id() }) }
            22 -> { if ((value as SyncStatus) == SyncStatus.Idle) delegate.emit(value) }
            // Only false passes through, so downstream receives nothing but false.
            23 -> { if (!(value as Boolean)) delegate.emit(value) }
            24 -> { if (value is PermissionsResult) delegate.emit(value) }
            25 -> { delegate.emit(PageFilterLambda(value as ModelSource, 0)) }
            26 -> { delegate.emit(FlagUpdater(8, value as Boolean)) }
            27 -> { delegate.emit(StringWrapper(value as String, 11)) }
            28 -> { delegate.emit(ListReplacer(4, value as List<*>)) }
            else -> { delegate.emit(PageFilterLambda(value as ModelSource, 1)) }
        }
    }
}
