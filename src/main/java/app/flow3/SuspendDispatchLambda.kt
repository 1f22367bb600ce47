/*
 * Implements a three-argument suspending function whose body is chosen by an integer index. Each
 * call receives a flow collector and a value, builds or computes something from the captured
 * object, and forwards it to that collector. invoke creates a fresh instance per call that carries
 * the collector and value, then drives invokeSuspend as a resumable state machine keyed by label.
 * Most bodies build a flow from a loader, repository or view model field and hand it to
 * FlowOperators.emitAll. Index 0 emits one fallback session after a failure, and index 9 applies a
 * captured suspending function before emitting its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow3

import android.util.Log
import audience.AudienceViewModel
import audiencedata.AudienceFlows
import automation.AutomationLoad
import automation.AutomationRequest
import automationscreen.AutomationScreenViewModel
import billingscreen.BillingViewModel
import catalog.DetailsLoad
import catalog.DetailsQuery
import catalog.ListLoad
import catalog.ListLoader
import catalog.ListQuery
import catalog.ListStore
import catalogdetails.DetailsLoader
import catalogrequests.ListRequest
import chartdata.ChartLoad
import charts.ChartViewModel
import com.braze.j2_2
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import conversationdetails.ConversationDetailsViewModel
import conversationlist.ConversationListViewModel
import app.filter2.ConversationFlags
import app.filter2.ConversationKey
import conversations.ConversationLoad
import conversations.ConversationsLoad
import customfields.CustomFieldLoad
import detailrequests.DetailsRequest
import dispatchers.FlowDispatcher
import app.fennoza.DelegatingFlow
import app.fennoza.FeedCommentTriggerPresenter
import feedcommentsdata.FennoZaLoad
import flowbuilders.FlowBuilders
import flowkit.FlowEmitter
import flowkit.FlowOperators
import home.HomeViewModel
import homeloaders.HomeLoaderLambda
import kotlin.collections.EmptyList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.Flow
import loaders.PageLoaderLambda
import pagedata.PageDataLoad
import pagedata.PageDataRepositoryImpl
import pagescreen.PageScreenViewModel
import pagesettings.PageSettingsViewModel
import pagesync.PageSyncLoad
import preferences.PagePreferences
import resource.Failure
import resource.ResourceDefaults
import resource.ResourceLambda
import resource.Success
import resource.TransformedFlow
import scheduledmessages.ScheduledMessageLoad
import scheduledmessages.ScheduledMessageRequest
import startup.StartupViewModel
import statestore.StateStore
import steps.FlowStepLambda

/**
 * Coroutine body shared by several flow operators that receive a collector and a value;
 * [caseIndex] selects which body runs and [captured] holds the object it works on.
 */
class SuspendDispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 on first entry, 1 after the first suspending call
     * (2 in the mapping body), and any other value lands in the error branch. It is always set
     * before the suspending call, so a resumption returns to the matching branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Collector given to invoke. Bodies copy it into a local and null this field before
     * suspending, so the instance does not keep a reference to it while waiting; the mapping body
     * is the one exception, because it needs the collector again after resuming.
     */
    @JvmField
    var collector: FlowEmitter? = null

    /**
     * Second argument of invoke. Depending on the body it is a request, a pair, a number, a
     * Throwable or unused. Most bodies null it before suspending.
     */
    @JvmField
    var value: Any? = null

    /**
     * Wraps a suspending mapping function, taking a value and a continuation, as body 9; see that
     * branch for how its result is emitted.
     */
    constructor(function: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(9, function, completion)

    /**
     * Builds body 0, which turns a failure from the session datastore into a fallback session
     * emission.
     */
    constructor(initializer: FirebaseSessionsInitializer, completion: Continuation<Any?>?) :
        this(0, initializer, completion)

    /**
     * Entry point used by the flow operator. It never reuses this instance: each call gets its own
     * copy with the same caseIndex and captured object, so concurrent or repeated collections do
     * not share label, collector or value.
     */
    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? {
        // The third argument must be the caller's continuation; a different type fails here with a
        // ClassCastException.
        val lambda = SuspendDispatchLambda(caseIndex, captured, completion as Continuation<Any?>)
        lambda.collector = collector as FlowEmitter
        lambda.value = value
        // Starts the body with a successful Unit result so the label 0 branch passes its
        // throwOnFailure check. The return is either COROUTINE_SUSPENDED or the body's final
        // result.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs the body picked by caseIndex from the point given by label. Every branch returns
     * COROUTINE_SUSPENDED as soon as a called step suspends. Otherwise it falls through to return
     * Unit, or returns null from the error branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The case index is fixed for the life of the instance, so every resumption re-enters the
        // same body.
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        // On the first step the incoming result is always the success from invoke;
                        // on a resumption a failure from the awaited call is rethrown here.
                        result.throwOnFailure()
                        val collector = this.collector
                        // In this body the value is the exception that stopped the upstream flow;
                        // a non-Throwable value fails the cast.
                        val exception = value as Throwable
                        // A new session is generated directly from the datastore and wrapped with
                        // two null fields, so downstream still receives one SessionData even
                        // though initialization failed.
                        val session = (captured as FirebaseSessionsInitializer).sessionDatastore.generateSession(null)
                        val data = SessionData(session, null, null)
                        Log.d(
                            "FirebaseSessions",
                            "Init session datastore failed with exception message: " + exception.message +
                                ". Emit fallback session " + session.sessionId,
                        )
                        // Only the collector is cleared here; the value keeps the exception
                        // reference until the instance finishes.
                        this.collector = null
                        // Label 1 is set before emitting, so if emit suspends, the next
                        // invokeSuspend call only checks the result and then completes.
                        label = 1
                        // Exactly one item is emitted; the original exception is logged and not
                        // rethrown, so collection continues normally after this point.
                        if (collector!!.emit(data, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // After resuming from emit or emitAll, a failure from the downstream collector
                    // is rethrown; on success control falls through to return Unit.
                    1 -> result.throwOnFailure()
                    else -> {
                        // Any other label means this instance was resumed without invoke having
                        // set it up. The message names that case, and the branch then returns null
                        // instead of Unit.
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // The presenter supplies both the repository and the page and trigger ids
                        // from its args; all three are read when the body first runs.
                        val presenter = captured as FeedCommentTriggerPresenter
                        val repository = presenter.repository
                        val args = presenter.args
                        val load = FennoZaLoad(repository, args.pageId, args.triggerId, null)
                        // flowOn moves execution of the load onto the repository's ioContext,
                        // while the items are still emitted into the collector on the caller's
                        // side.
                        val flow = FlowOperators.flowOn(DelegatingFlow(load), repository.ioContext)
                        // Both fields are cleared before suspending so the instance holds neither
                        // the collector nor the value while the forwarded flow runs.
                        this.collector = null
                        value = null
                        label = 1
                        // emitAll forwards every item of the built flow into this collector; the
                        // body finishes only when that flow completes, and a failure inside it
                        // comes back through the result at label 1.
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // Page id and chart type are read from the view model at the time of each
                        // invocation, so a later call sees any updated values.
                        val owner = captured as ChartViewModel
                        val repository = owner.chartRepository
                        val pageId = owner.pageId
                        val chartType = owner.chartType
                        val load = ChartLoad(repository, pageId, chartType, null)
                        // Unlike several other bodies, this flow has no flowOn, so the load runs
                        // in the collector's own context.
                        val flow = DelegatingFlow(load)
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // The value must be a ListRequest; its key and options are copied into a
                        // fresh ListQuery for each emitted request.
                        val request = value as ListRequest
                        val loader = captured as ListLoader
                        val query = ListQuery(request.key, request.options)
                        val load = ListLoad(query, loader, null)
                        val flow = DelegatingFlow(load)
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // No new flow is built; the store's existing updates flow is forwarded as
                        // is, so every invocation collects the same source.
                        val updates = (captured as ListStore).source.updates
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, updates, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val owner = captured as PageScreenViewModel
                        val repository = owner.repository
                        val pageId = owner.params.pageId
                        // The repository field is cast to the concrete implementation to reach its
                        // ioContext; any other implementation fails here with a
                        // ClassCastException.
                        val repositoryImpl = repository as PageDataRepositoryImpl
                        // The page load goes through FlowBuilders.resultFlow and then flowOn, so
                        // the load itself runs on the repository's ioContext.
                        val flow = FlowOperators.flowOn(
                            FlowBuilders.resultFlow(PageDataLoad(repositoryImpl, pageId, null, null)),
                            repositoryImpl.ioContext,
                        )
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            6 -> {
                // The owner and its params are read before the label switch, so they are looked up
                // again on every resumption as well as on first entry.
                val owner = captured as ScheduledMessageEditViewModel
                val params = owner.params
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // Any Number is accepted and narrowed to Long; for example an Int 1500
                        // becomes 1500L, and a Double 12.9 becomes 12L because toLong truncates.
                        val time = (value as Number).toLong()
                        val repository = owner.repository
                        // The request pairs the page and subscriber ids from the fixed params with
                        // the time that arrived as the value.
                        val request = ScheduledMessageRequest(params.pageId, params.subscriberId, time)
                        val load = ScheduledMessageLoad(repository, request, null)
                        val flow = DelegatingFlow(load)
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val request = value as DetailsRequest
                        val loader = captured as DetailsLoader
                        val query = DetailsQuery(request.key, request.options)
                        // The same pattern as the list body: a DetailsRequest is turned into a
                        // DetailsQuery and loaded through the captured DetailsLoader.
                        val load = DetailsLoad(query, loader, null)
                        val flow = DelegatingFlow(load)
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val owner = captured as PageSettingsViewModel
                        val repository = owner.repository
                        // The page id is converted to its string form once, before the flow is
                        // built, so every run of the loader inside the flow uses that same string.
                        val pageIdString = owner.params.pageId.asStringId()
                        val refreshes = repository.refreshes
                        val step = FlowStepLambda(2, null, 8)
                        // Each item from the repository's refreshes flow is first passed through a
                        // FlowStepLambda, then handed to the page loader via transformLatest.
                        val flow = FlowOperators.transformLatest(
                            TransformedFlow(step, refreshes),
                            PageLoaderLambda(6, repository, pageIdString, null),
                        )
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            9 -> {
                // Maps the value with the captured function, then emits the result.
                val collector: FlowEmitter?
                val emitted: Any?
                when (label) {
                    // First step of the mapping body: the captured function runs, and its result,
                    // or its suspension, decides what is emitted.
                    0 -> {
                        result.throwOnFailure()
                        collector = this.collector
                        // The collector is kept in the field here rather than cleared, because the
                        // label 1 branch reads it back after the mapping function resumes.
                        this.collector = collector
                        // Label 1 is set before calling the function so that, if it suspends, the
                        // resumption delivers its return value in the result.
                        label = 1
                        // The captured object must be a function taking the value and a
                        // continuation; for example, a doubling function given 3 returns 6, and 6
                        // is emitted.
                        emitted = (captured as Function2<Any?, Any?, Any?>).invoke(value, this)
                        if (emitted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // Resumed after the mapping function suspended: the collector comes back from
                    // the field and the mapped value from the result.
                    1 -> {
                        collector = this.collector
                        // getOrThrow rethrows a failure from the mapping function, so a failed
                        // mapping emits nothing and propagates the error.
                        emitted = result.getOrThrow()
                    }

                    // Resumed after emit suspended: a downstream failure is rethrown; otherwise
                    // the body completes with Unit.
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The collector is cleared only now, after both branches that read it, and label 2
                // is set before the emit that may suspend.
                this.collector = null
                label = 2
                // If emit completes without suspending, control falls out of the when and reaches
                // the final return Unit, matching the label 2 branch.
                if (collector!!.emit(emitted, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val request = value as AutomationRequest
                        val repository = (captured as AutomationScreenViewModel).repository
                        val load = AutomationLoad(repository, request, null)
                        val flow = DelegatingFlow(load)
                        this.collector = null
                        value = null
                        label = 1
                        // The automation request arriving as the value is passed unchanged into
                        // the load, together with the view model's repository.
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val repository = (captured as ConversationListViewModel).repository
                        // The conversation list is loaded through resultFlow with only the
                        // repository; no value from the invocation is used.
                        val flow = FlowBuilders.resultFlow(ConversationsLoad(repository, null))
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            12 -> {
                // The owner is cast before the label switch, so a wrong captured type fails even
                // when resuming.
                val owner = captured as ConversationDetailsViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // The value must be a Pair whose first part is a ConversationKey and
                        // second part holds the flags; either cast fails on another type.
                        val pair = value as Pair<*, *>
                        val conversationId = (pair.first as ConversationKey).id
                        val flags = pair.second as ConversationFlags
                        val isEnabled = flags.isEnabled
                        val isVisible = flags.isVisible
                        // Three outcomes from the two flags: enabled and visible gives live
                        // updates, visible alone gives a single load, and not visible gives an
                        // empty success whatever isEnabled is. For example, isEnabled true with
                        // isVisible false takes the empty branch.
                        val flow: Flow<*> = if (isEnabled && isVisible) {
                            val latest = FlowOperators.transformLatest(
                                owner.updates,
                                PageLoaderLambda(7, owner, conversationId, null),
                            )
                            val step = FlowStepLambda(2, null, 9)
                            TransformedFlow(step, latest)
                        } else if (isVisible) {
                            // Reached only when the conversation is visible but not enabled; the
                            // conversation is loaded once with the id taken from the key.
                            val repository = owner.repository
                            FlowBuilders.resultFlow(ConversationLoad(repository, conversationId, null, null))
                        } else {
                            // With the conversation hidden, a Success holding EmptyList is
                            // emitted, so collectors still get a result instead of nothing.
                            val empty = Success(EmptyList)
                            DelegatingFlow(empty, 7)
                        }
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val repository = (captured as HomeViewModel).repository
                        // The home loader gets only the repository; it is wrapped in
                        // DelegatingFlow and moved to the repository context.
                        val loader = HomeLoaderLambda(7, repository, null)
                        // The repository context must be a FlowDispatcher; any other type fails
                        // the cast before anything is emitted.
                        val flow = FlowOperators.flowOn(
                            DelegatingFlow(loader),
                            repository.context as FlowDispatcher,
                        )
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            14 -> {
                val owner = captured as AudienceViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val tracker = owner.tracker
                        // The tracker's current screen is sent to its events before the audience
                        // flow is built, so this happens once on every invocation, even when the
                        // flow later fails.
                        tracker.events.send(tracker.screen)
                        // The audience flow is built from the repository and params using
                        // ResourceDefaults, and its items are forwarded unchanged.
                        val flow = AudienceFlows.load(owner.repository, owner.params, ResourceDefaults)
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val owner = captured as StartupViewModel
                        // The page storage is cast to PagePreferences to read the last active page
                        // id, which may be null.
                        val id = (owner.pageStorage as PagePreferences).lastActivePageId()
                        val pageIdString = id?.asStringId()
                        // A stored id leads to a page sync for that id; no stored id leads to a
                        // flow that carries one Failure, so startup always gets a result to react
                        // to.
                        val flow = if (pageIdString != null) {
                            val repository = owner.repository
                            val load = PageSyncLoad(repository, pageIdString, null)
                            FlowBuilders.resultFlow(ResourceLambda(load, null))
                        } else {
                            // The failure carries a fixed message and is emitted as a value rather
                            // than thrown, so the collector sees it without the flow itself
                            // failing.
                            val failure = Failure(Exception("No lastActivePageId found"))
                            DelegatingFlow(failure, 7)
                        }
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val repository = (captured as BillingViewModel).repository
                        // The repository is captured in one ResourceLambda, which is wrapped in
                        // another, then run through resultFlow and moved onto the repository's
                        // ioContext.
                        val load = ResourceLambda(5, repository, null)
                        val flow = FlowOperators.flowOn(
                            FlowBuilders.resultFlow(ResourceLambda(load, null)),
                            repository.ioContext,
                        )
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        // The value must be a Pair of a Page.Id and an EditCufCause; both are
                        // passed with the repository into the custom field load.
                        val pair = value as Pair<*, *>
                        val pageId = pair.first as Page.Id
                        val cause = pair.second as EditCufCause
                        val repository = (captured as EditCufViewModel).repository
                        val load = CustomFieldLoad(repository, pageId, cause, null)
                        val flow = DelegatingFlow(load)
                        this.collector = null
                        value = null
                        label = 1
                        if (FlowOperators.emitAll(collector, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // Default body for every caseIndex not handled above: the captured store's states
                // flow is forwarded to the collector.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.collector
                        val states = (captured as StateStore).states
                        // Unlike the other emitAll bodies, this one leaves the collector and value
                        // fields set while it suspends.
                        label = 1
                        if (FlowOperators.emitAll(collector, states, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> {
                        j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
        // Reached when the body finished without suspending, or after a resumed step passed its
        // result check; a completed call returns Unit.
        return Unit
    }
}
