/*
 * Runs one of thirty two-argument callbacks, chosen by the integer kind fixed at construction, on
 * the object held in target. Kinds 1 and 2 react to a set of changed objects. Kind 1 records
 * qualifying entries into a repository under its lock and then resumes a waiting continuation.
 * Kind 2 offers the whole set to a producer once any entry qualifies. Most other kinds are
 * composable bodies that take a Composer and an Int of change bits and either emit content or skip
 * the group; kinds 12 and 13 find the next match of a set of strings or characters in text, and
 * kinds 14, 17 and 21 handle fragment results and a toggle event. What arg1 and arg2 hold depends
 * on kind, and a caller that pairs a kind with the wrong target or arguments gets a
 * ClassCastException from the casts.
 */
package app.callbacks

import android.os.Bundle
import androidx.compose.runtime.Composer
import bundles.JsonParcelable
import channels.ValueProducer
import com.bumptech.glide.e_2
import com.evrilin.analytics.AnalyticsParams
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.RecentEntity
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment
import com.evrilin.ui.automations.flowrename.FlowRenameFragment
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountFragment
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment
import com.mobile.analytics.generated.EditConditionKeywords
import composition.AttrHolder
import composition.ComposableLambdas
import app.compose.ComposeLambda2
import app.compose.FensaLiaScreensKt
import app.compose.ConnectListener
import connect.ConnectScreenState
import app.compose.ConnectStateMarker
import connect.ContentLambda
import events.SequenceToggleEvent
import app.drawing.Color2
import images.ImageContent
import trigger.InboxItem
import fensalia.accounts.ConnectInstagramComposeKt
import fensalia.accounts.ScreenState
import keywords.KeywordConditionFormatter
import app.livechat.settings.LiveChatSettingsState
import app.livechat.settings.LiveChatSettingsViewModel
import material.ComposeUtils
import app.livechat.settings.ConfigModel
import app.ui.lambdas.DragState
import material.PointerMath
import material.ThemeSwitcher2
import app.ui.theme3.AppColors
import app.settings.PlanBadge
import app.settings.SettingsActions
import app.settings.SettingsCache
import scatter.MutableItemSet
import app.util3.AutomationStepRunner
import app.automation.segment.FlowMapper
import segments.SegmentHolder
import app.sequences2.SequenceAnalytics
import snapshots.TrackedState
import sources.ChannelDefaults
import states.FlowStates
import app.billing.plan.ActiveContactsUsage
import app.billing.plan.BillingPeriod
import app.billing.plan.ManageSubscriptionComposables
import app.billing.plan.SubscriptionsScreenActions
import app.ui.theme2.ThemeSwitcher
import app.signin.tiktok.ConnectTikTokInteractor
import app.signin.tiktok.ConnectTikTokScreenKt
import app.signin.tiktok.ConnectTikTokStatus
import app.signin.tiktok.ConnectTikTokViewModel
import tokens.ColorHolder
import tracking.AnalyticsMapper
import wrappers.CallbackList
import wrappers.SetWrapper

/**
 * Dispatches a callback by kind.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    // The first parameter is the lambda arity and is not used.
    constructor(arity: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Each branch returns Unit, except kinds 12 and 13. Those return a Pair of match start and
     * match length, or null when nothing matches.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // Kind 0 uses only arg2. One value can pass more than one of the three type checks
            // below, and each matching step then runs in the order written.
            0 -> {
                var holder = this.target as AttrHolder
                if (arg2 is NodeLifecycleCallback) {
                    // The releasing set is created on first use and stored back on the holder, so
                    // later calls add to the same set. The leaving list is cast without a null
                    // check, so it must already be set.
                    var releasing = holder.releasing as MutableItemSet?
                    if (releasing == null) {
                        releasing = MutableItemSet()
                        holder.releasing = releasing
                    }
                    releasing.include(arg2)
                    (holder.leaving as CallbackList).add(arg2)
                }
                if (arg2 is NavigationEvent) {
                    holder.forgetting(arg2)
                }
                if (arg2 is ResumableSuspension) {
                    arg2.release()
                }
                return Unit
            }
            // Kind 1: arg1 is the set of changed objects and arg2 is ignored. The state check, the
            // recording of changes and the fetch of the next continuation all happen inside one
            // synchronized block on stateLock, and that block yields the continuation or null.
            1 -> {
                var repository = this.target as ConversationSyncRepository
                var items = arg1 as Set<*>
                var cont = synchronized(repository.stateLock) {
                    // A state below Idle records nothing and takes no continuation, so the
                    // notification is dropped.
                    if ((repository.state.value as ConnectionState) >= ConnectionState.Idle) {
                        var changes = repository.changedObjects
                        // A SetWrapper is scanned directly over its backing metadata and elements
                        // arrays instead of through an iterator. Both paths apply the same filter.
                        if (items is SetWrapper) {
                            var scatterSet = items.backing
                            var elements = scatterSet.elements
                            var metadata = scatterSet.metadata
                            // The scan covers words 0 through size - 2. For example, a metadata
                            // array of 3 words gives lastIndex 1, so words 0 and 1 are read and
                            // word 2 never is; an array of fewer than 2 words skips the scan
                            // entirely.
                            var lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    // The test below sets a byte's high bit only where that byte
                                    // has its high bit set and its lowest bit clear. When all
                                    // eight bytes match, the result equals the full high-bit mask
                                    // and the word is skipped without visiting single slots.
                                    var slot = metadata[i]
                                    // Each metadata word covers eight slots; a byte below 0x80 marks a full slot.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For every word before lastIndex, i - lastIndex is
                                        // negative, its inverse is non-negative and the unsigned
                                        // shift gives 0, so count is 8. At i == lastIndex the
                                        // inverse of 0 is -1, the shift gives 1 and count is 7, so
                                        // the last word contributes only seven slots.
                                        var count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only the low byte is tested; the right shift at the
                                            // end of each step moves the next slot's byte into
                                            // that position.
                                            if ((slot and 0xffL) < 128L) {
                                                // The element index is the word index times eight
                                                // plus the byte position, so word 2, byte 5 maps to
                                                // element 21.
                                                var element = elements[(i shl 3) + j]
                                                // Objects that are not TrackedState are always
                                                // recorded, while TrackedState entries are recorded
                                                // only when isReadIn(1) holds.
                                                if (element !is TrackedState || element.isReadIn(1)) {
                                                    changes.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A short count happens only on the last word, so this
                                        // break ends the scan right after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    // Reaching lastIndex also ends the loop when that word was
                                    // skipped by the mask test.
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Any other Set is iterated normally. The continue skips TrackedState
                            // entries not read in 1, the same rule as the scan above.
                            for (element in items) {
                                if (element is TrackedState && !element.isReadIn(1)) continue
                                changes.add(element)
                            }
                        }
                        repository.nextContinuation()
                    } else {
                        null
                    }
                }
                // The continuation is resumed only after the synchronized block has exited, so the
                // resumed code does not run while stateLock is held. A null result means there was
                // nothing to resume.
                if (cont != null) {
                    cont.resumeWith(Result.success(Unit))
                }
                return Unit
            }
            // Kind 2: arg1 is a set of changed objects. The whole set, not the matching entry, is
            // offered to the producer. It is offered as soon as one entry is either not a
            // TrackedState or a TrackedState read in 4.
            2 -> {
                var recorder = this.target as ValueProducer
                var items = arg1 as Set<*>
                // This is the same direct scan over the backing arrays as kind 1, with the same
                // word skipping and seven-slot last word, but it stops at the first qualifying
                // entry.
                if (items is SetWrapper) {
                    var scatterSet = items.backing
                    var elements = scatterSet.elements
                    var metadata = scatterSet.metadata
                    var lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Each metadata word covers eight slots; a byte below 0x80 marks a full slot.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                var count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        var element = elements[(i shl 3) + j]
                                        if (element !is TrackedState || element.isReadIn(4)) {
                                            // Returning right after offer means the set is offered
                                            // at most once per call, however many entries qualify.
                                            recorder.offer(items)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A wrapped set with no qualifying entry offers nothing.
                    return Unit
                }
                // An empty plain set returns here without creating an iterator.
                if (items.isEmpty()) {
                    return Unit
                }
                // If every entry is a TrackedState not read in 4, the loop runs to the end and
                // nothing is offered.
                for (element in items) {
                    if (element is TrackedState && !element.isReadIn(4)) continue
                    recorder.offer(items)
                    return Unit
                }
                return Unit
            }
            // Kinds 3, 9, 11, 24 and 28 pass arg1 as the Composer straight to the fragment's
            // content function, with ComposeSupport.updateFlags(1) as the flags; arg2 is ignored.
            3 -> {
                var fragment = this.target as LiveChatHostFragment
                fragment.Content(ComposeSupport.updateFlags(1), arg1 as Composer)
                return Unit
            }
            // Kind 4: arg1 is the Composer and arg2 the change bits. The second argument to
            // shouldCompose is false only when the low two bits are exactly 2, so bits 2 gives (0,
            // false) and bits 3 gives (1, true). When shouldCompose returns false, the group is
            // skipped instead of emitting content.
            4 -> {
                var listener = this.target as ConnectListener
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    // The listener is wrapped in ContentLambda variant 1 and remembered under this
                    // site's fixed key. It is then passed on together with headerContent.
                    e_2.b(
                        null,
                        false,
                        ComposableLambdas.remember(1358248167, ContentLambda(listener, 1), composer),
                        FensaLiaScreensKt.headerContent,
                        null,
                        composer,
                        28032,
                        3
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kinds 5, 7, 26 and 27 pass the target, and arg1 as the Composer, to a screen or
            // section function with ComposeSupport.updateFlags(1); arg2 is unused.
            5 -> {
                var screenState = this.target as ConnectScreenState
                FensaLiaScreensKt.screen(screenState, arg1 as Composer, ComposeSupport.updateFlags(1))
                return Unit
            }
            // Kind 6 follows the kind 4 pattern, with the marker wrapped in ComposeLambda2 variant
            // 0 and stateHeaderContent as the fixed content.
            6 -> {
                var marker = this.target as ConnectStateMarker
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    e_2.b(
                        null,
                        false,
                        ComposableLambdas.remember(-655731225, ComposeLambda2(marker, 0), composer),
                        FensaLiaScreensKt.stateHeaderContent,
                        null,
                        composer,
                        28032,
                        3
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            7 -> {
                var planName = this.target as Page.PlanName
                PlanBadge.render(planName, arg1 as Composer, ComposeSupport.updateFlags(1))
                return Unit
            }
            // Kind 8 follows the same header pattern but passes true as the boolean, 28080 as the
            // flags and 1 as the last argument. The actions are wrapped as ComposeLambda2 variant
            // 4 and paired with SettingsCache.header.
            8 -> {
                var actions = this.target as SettingsActions
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    e_2.b(
                        null,
                        true,
                        ComposableLambdas.remember(
                            -232737242,
                            ComposeLambda2(actions, 4),
                            composer
                        ),
                        SettingsCache.header,
                        null,
                        composer,
                        28080,
                        1
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            9 -> {
                var fragment = this.target as ConnectInstagramMultiAccountFragment
                fragment.Content(ComposeSupport.updateFlags(1), arg1 as Composer)
                return Unit
            }
            // Kind 10 uses the kind 4 pattern, with ComposeLambda2 variant 5 over the screen state
            // and the Instagram header content.
            10 -> {
                var state = this.target as ScreenState
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    e_2.b(
                        null,
                        false,
                        ComposableLambdas.remember(
                            1520075345,
                            ComposeLambda2(state, 5),
                            composer
                        ),
                        ConnectInstagramComposeKt.header,
                        null,
                        composer,
                        28032,
                        3
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            11 -> {
                var fragment = this.target as CommentsTriggerFragment
                fragment.Content(ComposeSupport.updateFlags(1), arg1 as Composer)
                return Unit
            }
            // Kind 12: target is a list of strings, arg1 the text and arg2 the start index. The
            // result is the earliest position at or after the start where any of the strings
            // occurs.
            12 -> {
                var strings = this.target as List<String>
                var query = arg1 as CharSequence
                var startIndex = arg2 as Int
                var collection = strings as Collection<String>
                var found: Pair<Int, String>? = null
                // With exactly one string, indexOf does the whole search, and a negative start is
                // left for it to handle.
                if (collection.size == 1) {
                    var single = collection.single()
                    var index = query.indexOf(single, startIndex)
                    if (index >= 0) {
                        found = Pair(index, single)
                    }
                } else {
                    // A negative start is clamped to 0. Every position from there through
                    // query.length inclusive is tried, and at each position the list is checked in
                    // order. The earliest position wins and list order only breaks ties: for
                    // ["ab", "a"] on "xab" from 0, position 1 matches "ab" first and the result is
                    // (1, 2).
                    if (startIndex < 0) startIndex = 0
                    var progression: IntProgression = IntRange(startIndex, query.length)
                    // String input and other CharSequence input take separate regionMatches
                    // overloads; both compare case-sensitively.
                    if (query is String) {
                        for (pos in progression) {
                            var match = collection.firstOrNull { it.regionMatches(0, query, pos, it.length) }
                            if (match != null) {
                                found = Pair(pos, match)
                                break
                            }
                        }
                    } else {
                        for (pos in progression) {
                            var match = collection.firstOrNull { it.regionMatches(0, query, pos, it.length, false) }
                            if (match != null) {
                                found = Pair(pos, match)
                                break
                            }
                        }
                    }
                }
                // Reports the match position with the length of the matched delimiter.
                return if (found != null) Pair(found.first, found.second.length) else null
            }
            // Kind 13 finds the first character at or after start that appears in the target
            // array, and the reported length is always 1. For example, delimiters [',', ';'] on
            // "a;b,c" from 0 give (1, 1).
            13 -> {
                var delimiters = this.target as CharArray
                var text = arg1 as CharSequence
                var start = arg2 as Int
                var index = text.indexOfAny(delimiters, start, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            // Kind 14 is a fragment result callback: arg1 is the request key and arg2 the result
            // bundle. The condition is read from the bundle under select_keyword_condition.
            14 -> {
                var fragment = this.target as EditKeywordFragment
                var resultKey = arg1 as String
                var result = arg2 as Bundle
                var condition =
                    JsonParcelable.getParcelableOrDefault(resultKey, result, result, "select_keyword_condition", KeywordConditionBo::class.java) as KeywordConditionBo?
                if (condition != null) {
                    var viewModel = fragment.viewModel()
                    var analytics = viewModel.analytics
                    var pageId = viewModel.pageId
                    var isEdit = viewModel.isEdit()
                    var accountIdParam = AnalyticsParams.accountId(pageId)
                    var isEditParam = AnalyticsParams.isEdit(isEdit)
                    // The click event is tracked before the condition is stored. conditionText
                    // then receives the formatted form of that same condition.
                    analytics.track(EditConditionKeywords.Condition.ClickedEvent(accountIdParam, isEditParam))
                    viewModel.condition = condition
                    viewModel.conditionText.post(KeywordConditionFormatter.format(condition))
                }
                return Unit
            }
            15 -> {
                // Kind 15 renders the item's content with flags 0 whenever the group is composed.
                var item = this.target as InboxItem
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    ImageContent.render(item.content, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kind 16 collects the view model's uiState, using LiveChatSettingsState.DEFAULT until
            // the flow emits. The state and fragment are handed to ActionRequest variant 7 inside
            // ThemeSwitcher.wrap.
            16 -> {
                var fragment = this.target as LiveChatSettingsFragment
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    var state = AutomationStepRunner.collectState(
                        (fragment.viewModelLazy.value as LiveChatSettingsViewModel).uiState,
                        LiveChatSettingsState.DEFAULT,
                        composer,
                        0
                    )
                    ThemeSwitcher.wrap(
                        false,
                        ComposableLambdas.remember(
                            -1062858349,
                            ActionRequest(7, state, fragment),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kind 17 is a result callback for edit_starter_host_flow. The returned flow is only
            // checked for presence; when it is present, the view model is marked as changed and
            // its reloadTrigger is passed to e_2.z.
            17 -> {
                var fragment = this.target as LanviNiaListFragment
                var resultKey = arg1 as String
                var result = arg2 as Bundle
                var flow = JsonParcelable.getParcelableOrDefault(resultKey, result, result, "edit_starter_host_flow", FlowEntity::class.java) as FlowEntity?
                if (flow != null) {
                    var viewModel = fragment.viewModel()
                    viewModel.hasFlowChanged = true
                    e_2.z(viewModel.reloadTrigger)
                }
                return Unit
            }
            // Kind 18 reads the view model from the lazy at each use. Its state is collected and
            // cast to ConnectTikTokStatus, and both the status and the view model go to the
            // screen.
            18 -> {
                var viewModelLazy = (this.target as ConnectTikTokFragment).viewModelLazy
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    ConnectTikTokScreenKt.screen(
                        null,
                        FlowStates.collect((viewModelLazy.value as ConnectTikTokViewModel).state, composer).value as ConnectTikTokStatus,
                        viewModelLazy.value as ConnectTikTokViewModel,
                        composer,
                        0
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kind 19 uses the kind 4 header pattern, with ComposeLambda2 variant 7 over the
            // interactor.
            19 -> {
                var callback = this.target as ConnectTikTokInteractor
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    e_2.b(
                        null,
                        false,
                        ComposableLambdas.remember(-11480357, ComposeLambda2(callback, 7), composer),
                        ConnectTikTokScreenKt.header,
                        null,
                        composer,
                        28032,
                        3
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kind 20 collects name and saveEnabled with "" and false as starting values. Until
            // the flows emit, the screen shows an empty name with saving disabled.
            20 -> {
                var fragment = this.target as FlowRenameFragment
                var composer = arg1 as Composer
                var bits = arg2 as Int
                // Composer.Empty marks a cache slot that has never been written, which forces each
                // callback to be created on the first composition.
                var composerEmpty = androidx.compose.runtime.Composer.Empty
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    var stateA = AutomationStepRunner.collectState(fragment.viewModel().name, "", composer, 48)
                    var stateB = AutomationStepRunner.collectState(fragment.viewModel().saveEnabled, false, composer, 48)
                    var name = stateA.value as String
                    var canSave = stateB.value as Boolean
                    var viewModel = fragment.viewModel()
                    var viewModelChanged = composer.changed(viewModel)
                    // Each callback is a bound reference cached in the composer. It is rebuilt
                    // only when the view model instance changed or the slot is still empty, so the
                    // screen gets the same function objects across passes while the view model
                    // stays the same.
                    var onNameChange = composer.cachedValue()
                    if (viewModelChanged || onNameChange === composerEmpty) {
                        var reference = viewModel::onFlowNameChange
                        composer.updateCachedValue(reference)
                        onNameChange = reference
                    }
                    // The three cache reads happen in a fixed order, each paired with its own
                    // update, so every reference keeps its own slot from one pass to the next.
                    var vm2 = fragment.viewModel()
                    var vm2Changed = composer.changed(vm2)
                    var onNavigation = composer.cachedValue()
                    if (vm2Changed || onNavigation === composerEmpty) {
                        var reference = vm2::onNavigationClick
                        composer.updateCachedValue(reference)
                        onNavigation = reference
                    }
                    var renameViewModel = fragment.viewModel()
                    var renameChanged = composer.changed(renameViewModel)
                    var onRename = composer.cachedValue()
                    if (renameChanged || onRename === composerEmpty) {
                        var reference = renameViewModel::onRenameClick
                        composer.updateCachedValue(reference)
                        onRename = reference
                    }
                    AutomationStepRunner.flowRenameScreen(
                        name, canSave, onNameChange as Function1<String, Unit>,
                        onNavigation as Function0<Unit>, onRename as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kind 21: arg1 is the sequence and arg2 its current flag. subscribe is the inverse of
            // that flag, so arg2 true sends subscribe = false.
            21 -> {
                var fragment = this.target as EditSequencesFragment
                var spec = arg1 as SequenceSpecDto
                var set = arg2 as Boolean
                var subscribe = !set
                var viewModel = fragment.viewModel()
                var pageId = fragment.params.pageId
                var userId = fragment.params.userId
                var sequenceState = viewModel.sequenceState
                var current = sequenceState.value
                // A recent entry of type seq, stamped with the current time, is sent only when the
                // sequence state exists and its channel is not the default channel.
                if (current != null && current.channel != ChannelDefaults.defaultChannel) {
                    var recentEntities = viewModel.recentEntities
                    var ownerPageId = viewModel.pageId
                    var id = spec.id.toString()
                    var now = System.currentTimeMillis()
                    recentEntities.send(RecentEntity(ownerPageId, id, "seq", now))
                }
                var analytics = viewModel.analytics
                // sequenceState is read a second time here, so analytics use the channel current
                // at this point, or null when the state is null.
                var latest = sequenceState.value
                var channel = if (latest != null) latest.channel else null
                SequenceAnalytics.trackSubscription(analytics, pageId, userId, subscribe, AnalyticsMapper.channelParam(channel))
                // The toggle event is sent after the analytics call and carries the page, user,
                // sequence and subscribe flag.
                viewModel.events.send(SequenceToggleEvent(pageId, userId, spec, subscribe))
                return Unit
            }
            // Kind 22 mirrors kind 16: it collects the notification settings and wraps them with
            // ActionRequest variant 15.
            22 -> {
                var fragment = this.target as NotificationsSettingsFragment
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    var state = FlowStates.collect(fragment.viewModel().settings, composer)
                    ThemeSwitcher.wrap(
                        false,
                        ComposableLambdas.remember(
                            289595468,
                            ActionRequest(15, state, fragment),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Kind 23 builds a fourteen-color ConfigModel for PointerMath.draw. Each color comes
            // from the theme palette, falling back to a cached default model wherever the palette
            // value is 16L.
            23 -> {
                var parent = this.target as DragState
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    // The palette is read once per pass, and some palette entries feed several
                    // slots. For example, surface() and textPrimary() each feed three slots.
                    var palette = composer.consume(ThemeSwitcher.localColors) as AppColors
                    var scheme2 = palette.surfaceMuted()
                    var scheme3 = palette.surface()
                    var scheme4 = palette.neutral()
                    var scheme5 = palette.textPrimary()
                    var scheme6 = palette.surface()
                    var scheme7 = palette.accent()
                    var scheme8 = palette.accentLight()
                    var scheme9 = palette.surface()
                    var scheme10 = palette.textPrimary()
                    var scheme11 = palette.textSecondary()
                    var scheme12 = palette.accentLight()
                    var scheme13 = palette.surfaceMuted()
                    var scheme14 = palette.textPrimary()
                    var scheme15 = palette.neutral()
                    var spUtils = composer.consume(ThemeSwitcher2.localColorScheme) as ComposeUtils
                    // The fallback model is built at most once per spUtils instance and stored in
                    // cachedConfig, so later passes skip all the resolve calls.
                    var themeConfig1 = spUtils.cachedConfig
                    if (themeConfig1 == null) {
                        val themeConfig0 = ThemeSwitcher2.resolve(spUtils, ColorHolder.dialColor)
                        val themeConfig1_1 = ThemeSwitcher2.resolve(spUtils, ColorHolder.containerColor)
                        val themeConfig2 = ThemeSwitcher2.resolve(spUtils, ColorHolder.periodBorderColor)
                        val themeConfig3 = ThemeSwitcher2.resolve(spUtils, ColorHolder.dialSelectedContentColor)
                        val themeConfig4 = ThemeSwitcher2.resolve(spUtils, ColorHolder.dialUnselectedContentColor)
                        val themeConfig5 = ThemeSwitcher2.resolve(spUtils, ColorHolder.selectorColor)
                        val themeConfig6 = ThemeSwitcher2.resolve(spUtils, ColorHolder.periodSelectedContainerColor)
                        val themeConfig7 = Color2.transparent
                        val themeConfig8 = ThemeSwitcher2.resolve(spUtils, ColorHolder.periodSelectedContentColor)
                        val themeConfig9 = ThemeSwitcher2.resolve(spUtils, ColorHolder.periodUnselectedContentColor)
                        val themeConfig10 = ThemeSwitcher2.resolve(spUtils, ColorHolder.timeSelectedContainerColor)
                        val themeConfig11 = ThemeSwitcher2.resolve(spUtils, ColorHolder.timeUnselectedContainerColor)
                        val themeConfig12 = ThemeSwitcher2.resolve(spUtils, ColorHolder.timeSelectedContentColor)
                        val themeConfig13 = ThemeSwitcher2.resolve(spUtils, ColorHolder.timeUnselectedContentColor)
                        // Arguments are placed by position, which differs from the order they were
                        // computed: containerColor goes fifth, after the three dial and selector
                        // values. The eighth value is fixed to transparent.
                        themeConfig1 = ConfigModel(
                            themeConfig0,
                            themeConfig3,
                            themeConfig4,
                            themeConfig5,
                            themeConfig1_1,
                            themeConfig2,
                            themeConfig6,
                            themeConfig7,
                            themeConfig8,
                            themeConfig9,
                            themeConfig10,
                            themeConfig11,
                            themeConfig12,
                            themeConfig13
                        )
                        spUtils.cachedConfig = themeConfig1
                    }
                    // 16L is the unspecified color; such entries fall back to the cached defaults.
                    var scheme28 = if (scheme2 != 16L) {
                        scheme2
                    } else {
                        themeConfig1.dialColor
                    }
                    // The remaining slots follow the same rule. For instance, if textPrimary()
                    // returns 16L, the second slot uses the cached dialSelectedContentColor.
                    scheme5 = if (scheme5 != 16L) {
                        scheme5
                    } else {
                        themeConfig1.dialSelectedContentColor
                    }
                    scheme6 = if (scheme6 != 16L) {
                        scheme6
                    } else {
                        themeConfig1.dialUnselectedContentColor
                    }
                    scheme7 = if (scheme7 != 16L) {
                        scheme7
                    } else {
                        themeConfig1.selectorColor
                    }
                    scheme3 = if (scheme3 != 16L) {
                        scheme3
                    } else {
                        themeConfig1.containerColor
                    }
                    scheme4 = if (scheme4 != 16L) {
                        scheme4
                    } else {
                        themeConfig1.periodBorderColor
                    }
                    scheme8 = if (scheme8 != 16L) {
                        scheme8
                    } else {
                        themeConfig1.periodSelectedContainerColor
                    }
                    scheme9 = if (scheme9 != 16L) {
                        scheme9
                    } else {
                        themeConfig1.periodUnselectedContainerColor
                    }
                    scheme10 = if (scheme10 != 16L) {
                        scheme10
                    } else {
                        themeConfig1.periodSelectedContentColor
                    }
                    scheme11 = if (scheme11 != 16L) {
                        scheme11
                    } else {
                        themeConfig1.periodUnselectedContentColor
                    }
                    scheme12 = if (scheme12 != 16L) {
                        scheme12
                    } else {
                        themeConfig1.timeSelectedContainerColor
                    }
                    scheme13 = if (scheme13 != 16L) {
                        scheme13
                    } else {
                        themeConfig1.timeUnselectedContainerColor
                    }
                    scheme14 = if (scheme14 != 16L) {
                        scheme14
                    } else {
                        themeConfig1.timeSelectedContentColor
                    }
                    scheme15 = if (scheme15 != 16L) {
                        scheme15
                    } else {
                        themeConfig1.timeUnselectedContentColor
                    }
                    // The final model is assembled by position from the chosen values, and parent
                    // is passed through with flags 0.
                    PointerMath.draw(parent, null, ConfigModel(
                        scheme28, scheme5, scheme6, scheme7, scheme3,
                        scheme4, scheme8, scheme9, scheme10, scheme11,
                        scheme12, scheme13, scheme14, scheme15
                    ), 0, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            24 -> {
                var fragment = this.target as NewAutomationFragment
                fragment.Content(ComposeSupport.updateFlags(1), arg1 as Composer)
                return Unit
            }
            // Kind 25 follows the header pattern, with ComposeLambda2 variant 10 over the segment
            // holder and FlowMapper.header.
            25 -> {
                var holder = this.target as SegmentHolder
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    e_2.b(
                        null,
                        false,
                        ComposableLambdas.remember(1988577289, ComposeLambda2(holder, 10), composer),
                        FlowMapper.header,
                        null,
                        composer,
                        28032,
                        3
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            26 -> {
                var usage = this.target as ActiveContactsUsage
                ManageSubscriptionComposables.usageSection(usage, arg1 as Composer, ComposeSupport.updateFlags(1))
                return Unit
            }
            27 -> {
                var period = this.target as BillingPeriod
                ManageSubscriptionComposables.periodSection(period, arg1 as Composer, ComposeSupport.updateFlags(1))
                return Unit
            }
            28 -> {
                var fragment = this.target as SubscriptionsFragment
                fragment.RenderContent(ComposeSupport.updateFlags(1), arg1 as Composer)
                return Unit
            }
            else -> {
                // Every kind not matched above, not only 29, lands here and casts target to
                // SubscriptionsScreenActions.
                var actions = this.target as SubscriptionsScreenActions
                var composer = arg1 as Composer
                var bits = arg2 as Int
                if (composer.shouldCompose(bits and 1, (bits and 3) != 2)) {
                    // onBack is the cached bound reference to onBackClick. It is recreated only
                    // when the actions instance changed or the slot is still empty, the same rule
                    // as in kind 20.
                    var actionsChanged = composer.changed(actions)
                    var onBack = composer.cachedValue()
                    if (actionsChanged || onBack === androidx.compose.runtime.Composer.Empty) {
                        var reference = actions::onBackClick
                        composer.updateCachedValue(reference)
                        onBack = reference
                    }
                    ManageSubscriptionComposables.topBar(onBack as Function0<Unit>, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
        }
    }
}
