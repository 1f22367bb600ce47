/*
 * Implements one suspend function of three arguments whose body is picked by caseId, casting the
 * arguments and the receiver to the types that case expects. Cases 0 and 3 filter and sort
 * sequence lists by search context and wrap them in Data or an error state. Case 1 fills field
 * values into snippet contents. Case 2 tracks an analytics event and hands the action on, case 4
 * rewrites a view model's state, and case 5 builds a dialog state. Every other id handles a
 * finished purchase. Callers must pass arguments in the order each case reads them, or a cast
 * throws ClassCastException.
 */
package app.ui.misc

import app.automations.model.AutomationSource
import app.automation.results.AutomationResultsViewModel
import app.automation.segment.PageIdParams
import app.automation.segment.SegmentType
import app.automation.segment.automationsBySource
import app.automation.segment.collectChannelIds
import app.banners.BannerState
import app.billing.purchase.PageResult
import app.billing.purchase.PlanTier
import app.billing.purchase.PurchaseState
import app.callbacks.SwitchLambda
import app.channels.events.DeeplinkAction
import app.channels.events.NavigationAction
import app.channels.systemfield.DeeplinkStrings
import app.comparators.comparatorFor
import app.emptystate.EmptyViewStates
import app.flow.ops.PriceBase
import app.livechat.conversation.DialogOpenState
import app.livedata.sendStringRes
import logging.LogForest
import app.mapping.FolderItem
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Conversation
import app.messaging.Error
import app.messaging.FlowValue
import app.messaging.NoContent
import app.ui.result.PayloadItem
import app.messaging.SnippetValue
import app.metrics.source.MetricsUiModel
import metrics.AutomationMetrics
import metrics.Statistics
import app.paywall.PaywallViewModel
import app.paywall.ProductType
import app.profile2.SequenceWithState
import app.search2.CufFieldType
import app.search2.Query
import app.sequences.select.SelectUserSequenceViewModel
import com.evrilin.ui.profile.sequences.base.SequencesContext
import files.sort.SortOption
import phone.status.ActivityState
import app.ui.result2.Data
import app.ui.result2.Error as ResultError
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.R
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessParams
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.mobile.analytics.generated.AutomationStarterSegmentParam
import com.mobile.analytics.generated.AutomationStarters
import com.mobile.analytics.generated.AvailableAlwaysonListParam
import com.mobile.analytics.generated.AvailablePopularListParam
import com.mobile.analytics.generated.AvailableTemplatesListParam
import com.mobile.analytics.generated.ChannelSelectedParam
import com.mobile.analytics.generated.ChannelsAvailableParam
import com.mobile.analytics.generated.ChannelsFilterShownParam

/**
 * Suspend lambda shared by several combined flows; [caseId] selects the body that runs
 * and [receiver] is the object that body works on.
 */
class DispatchSuspendLambda(
    private val caseId: Int,
    private val receiver: Any,
) : suspend (Any?, Any?, Any?) -> Any? {
    /**
     * A single when returns each case's value as Any?; cases 4 and the fallback return Unit after
     * their side effects. An unknown caseId is not rejected: it runs the purchase branch and casts
     * the arguments to purchase types.
     */
    override suspend operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        0 -> {
            val contacts = p1 as List<SequenceWithState>
            val sortOption = p2 as SortOption
            val sc = p3 as SequencesContext
            val vm = receiver as EditSequencesViewModel

            // Read once so that Selected and a blank Query both report the same empty search
            // state.
            val uiState = EditSequencesViewModel.searchEmptyState
            val searchContext = sc.searchContext
            val searchIds = sc.searchUsedIds
            // Selected keeps contacts whose spec id, as a string, is in searchUsedIds, and an
            // empty id set gives no contacts rather than all of them. All keeps every contact. A
            // Query without text gives an empty list, and one with text keeps names its matcher
            // accepts.
            val filteredContacts = when (searchContext) {
                CufFieldType.Selected -> {
                    if (searchIds.isEmpty()) emptyList() else contacts.filter { searchIds.contains(it.spec.id.toString()) }
                }

                CufFieldType.All -> {
                    contacts
                }

                is Query -> {
                    if (searchContext.hasQuery()) contacts.filter { searchContext.matcher(it.spec.name) } else emptyList()
                }
            }
            // Sorts by the view model's key for the chosen field in the option's direction;
            // sortedWith is stable, so contacts with equal keys keep their input order.
            val sorted = filteredContacts.sortedWith(
                comparatorFor(vm.sortKeySelector(sortOption.field), sortOption.direction),
            )

            val empty = sorted.isEmpty()

            // Emptiness picks error or data per context. For example, All with no contacts gives
            // emptyState, a Query for text that matches nothing gives notFoundState, and a blank
            // Query is always empty at the filter above and so gives searchEmptyState.
            when (searchContext) {
                CufFieldType.All -> {
                    if (empty) {
                        ResultError(EditSequencesViewModel.emptyState)
                    } else {
                        // With pending changes the apply item goes after the sorted items, so
                        // three sequences give four items with the apply item last.
                        val items = if (vm.hasChanges) {
                            EditSequencesViewModel.toSequenceItems(sorted) + listOf(BlockRunner.applyItem)
                        } else EditSequencesViewModel.toSequenceItems(sorted)
                        Data(items)
                    }
                }

                CufFieldType.Selected -> {
                    if (empty) {
                        ResultError(uiState)
                    } else {
                        // Selected results never get the apply item; the previous-results section
                        // is appended after them instead.
                        val searched = EditSequencesViewModel.toSequenceItems(sorted).plus(
                            listOf(
                                EditSequencesViewModel.previousResultsSection,
                            ),
                        )
                        Data(searched)
                    }
                }

                is Query -> {
                    if (empty) {
                        if (searchContext.hasQuery()) {
                            ResultError(EmptyViewStates.notFoundState)
                        } else {
                            ResultError(uiState)
                        }
                    } else {
                        val items = if (vm.hasChanges) {
                            EditSequencesViewModel.toSequenceItems(sorted) + listOf(BlockRunner.applyItem)
                        } else EditSequencesViewModel.toSequenceItems(sorted)
                        Data(items)
                    }
                }
            }
        }

        1 -> {
            val snippets = p1 as List<SnippetBo>
            val payloads = p2 as List<PayloadItem>
            val folders = p3 as List<FolderItem>

            // Collects the fields of every folder in folder order, keeping duplicates.
            val args = mutableListOf<CufBo>()
            for (folder in folders) {
                args.addAll(folder.cufs)
            }

            // Only text values with a non-null raw string enter the map; with associate, a later
            // field with the same id replaces an earlier one.
            val argsWithValues = args.filter { it.value is CufBo.Value.Text && (it.value as CufBo.Value.Text).raw != null }
            val argsMap = argsWithValues.associate { it.id to (it.value as CufBo.Value.Text).raw!! }
            // Builds one alternation of every field id, including fields without a value, each
            // wrapped in \Q and \E so its characters match literally; ids a and b give the pattern
            // (\Qa\E|\Qb\E).
            val regexFromArgs = Regex(pattern = args.joinToString(separator = "|", prefix = "(", postfix = ")") { "\\Q${it.id}\\E" })
            // A matched id with no entry in the map is replaced by nothing, so it is removed from
            // the content.
            val regexReplaceArgs: (MatchResult) -> CharSequence = { match -> argsMap[match.groupValues[1]].orEmpty() }
            // Each snippet maps to its content with ids replaced, and a result of empty text
            // becomes null.
            val toArgsValue = snippets.associate {
                SnippetValue(it) to regexFromArgs.replace(input = it.content, transform = regexReplaceArgs).ifEmpty { null }
            }
            // Payloads map to null; in the merged map, entries of this right-hand map replace
            // equal keys from the snippet map.
            val toFlowValue = payloads.associate { FlowValue(it) to null }

            (toArgsValue + toFlowValue)
        }

        2 -> {
            val action = p1 as ContentBase
            val segmentStarterType = p2 as SegmentType
            val currentChannelId = p3 as ChannelId?

            val vm = receiver as PageIdParams

            // Only AcceptInviteEvent content fires the analytics event; any action still reaches
            // the handoff at the end.
            if (action is AcceptInviteEvent) {
                // The event's data is cast to a list of segments, from which channels and
                // automation lists are read.
                val segments = action.data as List<*>
                val tracker = vm.analytics

                val channels = segments.collectChannelIds()
                // Available names drop blank names and repeats, while hasMultipleChannels counts
                // channels before that; two channels, one with a blank name, give true and a
                // one-name list.
                val availableChannels = channels.map { it.name }.filter { it.isNotBlank() }
                    .distinct()
                val hasMultipleChannels = channels.size > 1
                // Uses the given channel only when it is among the collected channels, then the
                // first channel, then an empty name when there are none.
                val currentChannel = currentChannelId?.takeIf { channels.contains(it) }?.name
                    ?: channels.firstOrNull()?.name ?: ""

                // Splits the segments into three lists by automation source for the event.
                val popularSegments = AvailablePopularListParam(automationsBySource(segments, AutomationSource.Popular))
                val alwaysOnSegments = AvailableAlwaysonListParam(automationsBySource(segments, AutomationSource.AlwaysOn))
                val templateSegments = AvailableTemplatesListParam(automationsBySource(segments, AutomationSource.Template))

                // Maps the two starter types to their analytics param; the when covers both.
                val source = when (segmentStarterType) {
                    SegmentType.Scratch -> {
                        AutomationStarterSegmentParam.FromScratch
                    }

                    SegmentType.Templates -> {
                        AutomationStarterSegmentParam.FromTemplates
                    }
                }

                val event1 = AutomationStarters.ShownEvent(
                    popularSegments,
                    alwaysOnSegments,
                    templateSegments,
                    source,
                    ChannelsFilterShownParam(hasMultipleChannels),
                    ChannelSelectedParam(currentChannel),
                    ChannelsAvailableParam(availableChannels),
                )
                tracker.track(event1)
            }

            // Runs for every action after any tracking; x3_2.w gets the action and a SwitchLambda
            // carrying case 21, the starter type and the channel id, and its result is this case's
            // result.
            x3_2.w(
                action,
                SwitchLambda(21, segmentStarterType, currentChannelId),
            )
        }

        // Works like case 0 on raw sequence specs: ids and names come straight from each spec,
        // vm.cause goes to every item build, and no apply item is ever added.
        3 -> {
            val contacts = p1 as List<SequenceSpecDto>
            val sortOption = p2 as SortOption
            val sc = p3 as SequencesContext
            val vm = receiver as SelectUserSequenceViewModel

            val searchContext = sc.searchContext
            val searchIds = sc.searchUsedIds
            val filteredContacts = when (searchContext) {
                CufFieldType.Selected -> {
                    if (searchIds.isEmpty()) emptyList() else contacts.filter { searchIds.contains(it.id.toString()) }
                }

                CufFieldType.All -> {
                    contacts
                }

                is Query -> {
                    if (searchContext.hasQuery()) contacts.filter { searchContext.matcher(it.name) } else emptyList()
                }
            }
            val sorted = filteredContacts.sortedWith(
                comparatorFor(vm.sortKeySelector(sortOption.field), sortOption.direction),
            )

            // Read once so that every item list in this pass is built with the same cause.
            val cause = vm.cause

            val errorState = SelectUserSequenceViewModel.searchEmptyState
            val empty = sorted.isEmpty()

            when (searchContext) {
                CufFieldType.All -> {
                    if (empty) {
                        ResultError(SelectUserSequenceViewModel.emptyState)
                    } else {
                        Data(SelectUserSequenceViewModel.toSequenceItems(sorted, cause))
                    }
                }

                CufFieldType.Selected -> {
                    if (empty) {
                        ResultError(errorState)
                    } else {
                        val searched = SelectUserSequenceViewModel.toSequenceItems(sorted, cause).plus(
                            listOf(
                                SelectUserSequenceViewModel.previousResultsSection,
                            ),
                        )
                        Data(searched)
                    }
                }

                is Query -> {
                    if (empty) {
                        if (searchContext.hasQuery()) {
                            ResultError(EmptyViewStates.notFoundState)
                        } else {
                            ResultError(errorState)
                        }
                    } else {
                        Data(SelectUserSequenceViewModel.toSequenceItems(sorted, cause))
                    }
                }
            }
        }

        4 -> {
            val metrics = p1 as ContentBase
            val banners = p2 as BannerState
            val status = p3 as ActivityState
            val vm = receiver as AutomationResultsViewModel

            // Replaces the state with a copy changing four fields. NoContent and Error metrics
            // pass through unchanged, and an AcceptInviteEvent's MetricsUiModel is converted to
            // AutomationMetrics.
            vm.state.value = vm.state.value.copy(
                metrics = when (metrics) {
                    NoContent -> {
                        NoContent
                    }

                    is Error -> {
                        metrics
                    }

                    is AcceptInviteEvent -> {
                        // Sent statistics are always built, while opened and clicked stay null
                        // when absent. A null history leaves the chart field null; otherwise the
                        // percent as an Int and the history go to e_2.j.
                        AcceptInviteEvent((metrics.data as MetricsUiModel).let { m ->
                            AutomationMetrics(
                                Statistics(
                                    m.sent.count,
                                    m.sent.previousCount,
                                    m.sent.history?.let { history ->
                                        e_2.j(m.sent.percent.toInt(), history)
                                    },
                                ),
                                m.opened?.let { stats ->
                                    Statistics(
                                        stats.count,
                                        stats.previousCount,
                                        stats.history?.let { history ->
                                            e_2.j(stats.percent.toInt(), history)
                                        },
                                    )
                                },
                                m.clicked?.let { stats ->
                                    Statistics(
                                        stats.count,
                                        stats.previousCount,
                                        stats.history?.let { history ->
                                            e_2.j(stats.percent.toInt(), history)
                                        },
                                    )
                                },
                            )
                        })
                    }
                },
                banners = banners,
                isLiveChecked = status == ActivityState.Active,
                isLiveToggleVisible = false,
            )
            // The state write is this case's effect; the lambda itself returns Unit. Live is
            // checked only for Active status, and the toggle is always hidden.
            Unit
        }

        5 -> {
            val conversation = p1 as Conversation
            val page = p2 as Page
            val price = p3 as PriceBase
            // Here the receiver is the channel id, and the conversation's flow is passed beside
            // the conversation itself.
            val channelId = receiver as ChannelId
            DialogOpenState(
                channelId,
                conversation,
                conversation.flow,
                page,
                price,
            )
        }

        else -> {
            val purchase = p1 as PageResult
            val purchaseState = p2 as PurchaseState
            val productType = p3 as ProductType
            val vm = receiver as PaywallViewModel

            // Acts only on subscription data while no purchase is in progress; any other pair does
            // nothing and returns Unit.
            if (purchase is PageResult.SubscriptionData && purchaseState is PurchaseState.NoneStatus) {
                val navigator = vm.navigator
                // No current product, or an upgrade from Essential to Pro, leads to the success screen
                val showSuccess = purchase.currentProduct?.run {
                    (level == PlanTier.Essential) && (productType == ProductType.Pro)
                } ?: true

                // The purchase handler is finished before either navigation. For example,
                // Essential upgraded to Pro, or no current product, leads to the success screen,
                // while Pro changed to Essential leads to the plan-changed message.
                vm.purchaseHandler.finish()

                if (showSuccess) {
                    // Free is logged as an error and falls back to the Essential tier, so the
                    // success screen still opens.
                    val tier = when (productType) {
                        ProductType.Essential -> {
                            PlanTier.Essential
                        }

                        ProductType.Pro -> {
                            PlanTier.Pro
                        }

                        ProductType.Free -> {
                            LogForest.forest.error("Subscription success screen called on free product type selection")
                            PlanTier.Essential
                        }
                    }

                    // Posts the subscription success deeplink with the chosen tier and a true
                    // flag.
                    navigator.post(
                        DeeplinkAction(
                            DeeplinkStrings.subscriptionSuccess,
                            SubscriptionSuccessParams(tier),
                            true,
                        ),
                    )
                } else {
                    // For plan changes that are not upgrades, shows the plan-changed message and
                    // then opens notification settings.
                    vm.sendStringRes(R.string.subscription_plan_changed_success)
                    navigator.post(NavigationAction.NOTIFICATION_SETTINGS)
                }
            }
            Unit
        }
    }
}
