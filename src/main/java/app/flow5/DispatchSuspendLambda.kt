/*
 * Packs twenty-one separate three-argument suspend bodies into one class and picks the body by
 * caseIndex. A caller invokes the function with two values and a continuation. invoke builds a
 * fresh instance for the same case, puts the first value in state and the second in argument, then
 * runs invokeSuspend at once and returns its result. invokeSuspend casts state and argument back
 * to that case's types. Most cases either run a supplied block against a scope or merge, filter or
 * rebuild a value. Cases 10, 11 and 14 instead read values held by the receiving instance itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow5

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity

import actions.Action
import content.Content
import errors.Errors
import execution.ContextBlock
import execution.ContextScope
import extensions.Plugin
import groups.Group
import loading.LoadFailed
import loading.LoadState
import loading.Loaded
import loading.Loading
import locks.LockScope
import messages.MessageAction
import monitoring.MonitorRegistry
import observers.ObserverRegistry
import payload.Payload
import plugins.PluginContext
import questions.QuestionAction
import records.RecordsLoaded
import records.RecordsResult
import records.SyncStatus
import records.TimeRangeQuery
import records.TimelineRecord
import registry.PluginRegistry
import requests.ContentBody
import requests.RequestAction
import scopes.ControllerScope
import scopes.ManagerScope
import scopes.RepositoryScope
import scopes.ServiceScope
import scopes.StoreScope
import settings.SettingsScope
import viewstate.ContentViewState
import viewstate.ViewState
import work.WorkContext
import work.WorkScope

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several three-argument suspend lambdas sharing one class; [caseIndex] selects the body.
 */
class DispatchSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch in both invoke and invokeSuspend and never changes after construction;
     * any value outside 0..19 falls into the last branch, which invoke always re-creates as case
     * 20.
     */
    @JvmField
    val caseIndex: Int

    /**
     * First value of the case: usually p1 from invoke, but for cases 10 and 11 it is the registry
     * captured at construction.
     */
    @JvmField
    var state: Any? = null

    /**
     * Second value of the case: p2 from invoke, or the key string or PluginContext captured by the
     * first and third constructors; invokeSuspend casts it per case, so a value of the wrong type
     * fails the cast.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Captures a registry and a key for cases 10 and 11, with the arity fixed at 3.
     */
    constructor(
        state: Any?, argument: String?, continuation: Continuation<Any?>?, caseIndex: Int
    ) : super(3, continuation) {
        this.caseIndex = caseIndex
        this.state = state
        this.argument = argument
    }

    /**
     * General constructor that invoke uses for cases whose values arrive as p1 and p2; state and
     * argument stay null until invoke sets them.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?, caseIndex: Int) : super(
        arity, continuation
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * Binds the PluginContext that case 14 needs to map loaded actions; invoke copies it from this
     * instance into each new one.
     */
    constructor(context: PluginContext, continuation: Continuation<Any?>?) : super(3, continuation) {
        this.caseIndex = 14
        this.argument = context
    }

    // Creates a fresh instance for the same case and runs it right away
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p3 is the continuation passed to a three-argument suspend function, and it becomes the
        // completion of the new instance.
        val continuation = p3 as Continuation<Any?>
        return when (caseIndex) {
            // Each branch builds a separate instance instead of changing this one, so the receiver
            // stays reusable with other values.
            0 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 0)
                lambda.state = p1 as MutexScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 1)
                lambda.state = p1 as g5.e_2?
                lambda.argument = p2 as i5.f_2?
                lambda.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 2)
                lambda.state = p1 as LockScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 3)
                lambda.state = p1 as FlowEntity?
                lambda.argument = p2 as IndexedValue<*>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 4)
                lambda.state = p1 as ViewState?
                lambda.argument = p2 as Payload?
                lambda.invokeSuspend(Result.success(Unit))
            }

            5 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 5)
                lambda.state = p1 as RepositoryScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            6 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 6)
                lambda.state = p1 as StoreScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            7 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 7)
                lambda.state = p1 as ManagerScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            8 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 8)
                lambda.state = p1 as ServiceScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            9 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 9)
                lambda.state = p1 as ControllerScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            // Ignores p1 and p2: the new instance reuses this instance's registry and key, and the
            // branch returns Unit whatever invokeSuspend produces.
            10 -> {
                val lambda = DispatchSuspendLambda(
                    state as MonitorRegistry?, argument as String?, continuation, 10
                )
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }

            // Works like case 10, but takes an ObserverRegistry as the captured state.
            11 -> {
                val lambda = DispatchSuspendLambda(
                    state as ObserverRegistry?, argument as String?, continuation, 11
                )
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }

            12 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 12)
                lambda.state = p1 as List<*>?
                lambda.argument = p2 as TimeRangeQuery?
                lambda.invokeSuspend(Result.success(Unit))
            }

            13 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 13)
                lambda.state = p1 as List<*>?
                lambda.argument = p2 as IndexedValue<*>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            // Only p1 is used and p2 is ignored. The context comes from this instance, so invoking
            // a case 14 instance that was not built by the PluginContext constructor fails the
            // cast.
            14 -> {
                val lambda = DispatchSuspendLambda(argument as PluginContext, continuation)
                lambda.state = p1 as LoadState?
                lambda.invokeSuspend(Result.success(Unit))
            }

            15 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 15)
                lambda.state = p1 as ContextScope?
                lambda.argument = p2 as ContextBlock?
                lambda.invokeSuspend(Result.success(Unit))
            }

            16 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 16)
                lambda.state = p1 as List<*>?
                lambda.argument = p2 as RecordsResult?
                lambda.invokeSuspend(Result.success(Unit))
            }

            17 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 17)
                lambda.state = p1 as WorkScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            18 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 18)
                lambda.state = p1 as WorkContext?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            19 -> {
                val lambda = DispatchSuspendLambda(3, continuation, 19)
                lambda.state = p1 as SettingsScope?
                lambda.argument = p2 as Function1<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Every caseIndex not matched above lands here, and the new instance is labelled
                // 20; an index of 25, for example, runs as case 20.
                val lambda = DispatchSuspendLambda(3, continuation, 20)
                lambda.state = p1 as SyncStatus?
                lambda.argument = p2 as Page?
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * The result parameter is never read; each branch derives its value from state and argument
     * alone.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            // Passes the scope, which may be null, to the block and returns whatever the block
            // returns.
            0 -> {
                val scope = state as MutexScope?
                val block = argument as Function1<MutexScope?, Any?>
                block.invoke(scope)
            }

            1 -> {
                val sharedPrefs = state as g5.e_2
                val currentData = argument as i5.f_2
                // Only entries whose keys are not yet in the current data are copied over
                val currentKeysList = currentData.a().keys.map { it.a }.toList()
                val remainingEntries = mutableMapOf<String, Any?>().apply {
                    // filterKeys builds a new map, so the source entries are only read here.
                    putAll(sharedPrefs.b().filterKeys { it !in currentKeysList })
                }
                val editable = currentData.c()
                // The branch is chosen by runtime type; a null value or one of any other type
                // matches no branch and is left out.
                remainingEntries.forEach { (key, value) ->
                    when (value) {
                        is String -> editable.g(ag0.a_2.C(key), value)
                        is Long -> editable.g(ag0.a_2.v(key), value)
                        is Boolean -> editable.g(ag0.a_2.j(key), value)
                        is Float -> editable.g(ag0.a_2.q(key), value)
                        is Int -> editable.g(ag0.a_2.u(key), value)
                        is Set<*> -> editable.g(i5.d_2(key), value as Set<String>)
                    }
                }
                val mutablePreferences = editable.a()
                i5.b_2(mutablePreferences.toMutableMap(), true)
            }

            2 -> {
                val scope = state as LockScope?
                val action = argument as Function1<LockScope?, Any?>
                action(scope)
            }

            3 -> {
                val flow = state as FlowEntity?
                val indexed = argument as IndexedValue<*>
                val value = indexed.value
                // When both flow and the indexed value are non-null, the value cast to FlowEntity
                // is returned; otherwise flow itself comes back, so a null flow stays null even
                // when a value arrives.
                if (value != null && flow != null) value as FlowEntity else flow
            }

            4 -> {
                val viewState = state as ViewState?
                val payload = argument as Payload
                // Only a ContentViewState is rebuilt around the new payload; every other state,
                // null included, is returned as is.
                when (viewState) {
                    is ContentViewState -> ContentViewState(payload)
                    else -> viewState
                }
            }

            // Cases 5 to 9 and 17 to 19 follow the same pattern as case 0, each with its own scope
            // type.
            5 -> {
                val scope = state as RepositoryScope?
                val block = argument as Function1<RepositoryScope?, Any?>
                block.invoke(scope)
            }

            6 -> {
                val scope = state as StoreScope?
                val block = argument as Function1<StoreScope?, Any?>
                block.invoke(scope)
            }

            7 -> {
                val scope = state as ManagerScope?
                val block = argument as Function1<ManagerScope?, Any?>
                block.invoke(scope)
            }

            8 -> {
                val scope = state as ServiceScope?
                val block = argument as Function1<ServiceScope?, Any?>
                block.invoke(scope)
            }

            9 -> {
                val scope = state as ControllerScope?
                val block = argument as Function1<ControllerScope?, Any?>
                block.invoke(scope)
            }

            10 -> {
                // Removing a key that is absent leaves the map unchanged, and the branch still
                // yields Unit; the key must be non-null to pass the String cast.
                val registry = state as MonitorRegistry
                (registry.monitors as ConcurrentHashMap<String, *>).remove(argument as String)
                Unit
            }

            11 -> {
                val registry = state as ObserverRegistry
                // Same removal as case 10, applied to the observer registry's entries by the
                // captured key.
                registry.entries.remove(argument as String)
                Unit
            }

            12 -> {
                val records = state as List<TimelineRecord>
                val query = argument as TimeRangeQuery
                records.filter {
                    val timestamp = it.timestamp
                    // Both bounds are inclusive, and a missing bound leaves that side open: with
                    // start 100 and no end, timestamps 100 and 5000 are kept and 99 is dropped.
                    timestamp >= (query.start.millis() ?: Long.MIN_VALUE) &&
                        timestamp <= (query.end.millis() ?: Long.MAX_VALUE)
                }
            }

            13 -> {
                val items = state as List<*>
                val indexed = argument as IndexedValue<*>
                // Returns a new list with the existing items followed by the collection's
                // elements, so [a] plus [b, c] gives [a, b, c]; the indexed value must be a
                // non-null Collection.
                items + (indexed.value as Collection<*>)
            }

            14 -> {
                val loadState = state as LoadState?
                val context = argument as PluginContext
                // Loading and LoadFailed pass through unchanged, and only Loaded has its items
                // rewritten. Any other state, null included, reports an unexpected branch and
                // yields null.
                when {
                    loadState == Loading -> Loading
                    loadState is LoadFailed -> loadState
                    loadState is Loaded -> {
                        val actions = loadState.items as List<Action>
                        val registry = context.registry as PluginRegistry
                        Loaded(actions.map { action ->
                            var mapped = action
                            // The lookup uses the action's exact runtime class, so an action whose
                            // class has no registered index is kept unchanged.
                            val pluginIndex = registry.indexByClass[action.javaClass]
                            if (pluginIndex != null) {
                                val plugin = registry.plugins[pluginIndex] as Plugin
                                // The group is found in two steps, from action id to tag and from
                                // tag to group; a missing tag still queries groups with null,
                                // which that map's key type allows.
                                val groupTag =
                                    (context.groupTags as LinkedHashMap<String, String>)[action.id]
                                val group =
                                    (context.groups as LinkedHashMap<String?, Group>)[groupTag]

                                // plugin.kind picks the action type: 0 for message, 1 for question
                                // and anything else for request; the cast fails if the action is
                                // not of that type.
                                mapped = when (plugin.kind) {
                                    0 -> {
                                        val message = action as MessageAction
                                        if (group != null) {
                                            // The new MessageAction copies every field and changes
                                            // only the content, which now carries the group.
                                            val content = Content.withGroup(message.content, group)
                                            MessageAction(
                                                message.id,
                                                message.timestamp,
                                                message.text,
                                                message.style,
                                                content
                                            )
                                        } else message
                                    }

                                    1 -> {
                                        val question = action as QuestionAction
                                        if (group != null) {
                                            val content = Content.withGroup(question.content, group)
                                            QuestionAction(
                                                question.id,
                                                question.timestamp,
                                                question.isEnabled,
                                                question.text,
                                                question.style,
                                                question.media,
                                                content,
                                                question.isRequired,
                                                question.isHidden
                                            )
                                        } else question
                                    }

                                    else -> {
                                        val request = action as RequestAction
                                        val body = request.body
                                        // A request is regrouped only when its body is a
                                        // ContentBody and a group exists; any other body keeps the
                                        // original request.
                                        if (body is ContentBody && group != null) {
                                            val groupedBody =
                                                ContentBody(Content.withGroup(body.content, group))
                                            RequestAction(
                                                request.id,
                                                request.timestamp,
                                                request.isEnabled,
                                                request.text,
                                                request.media,
                                                request.style,
                                                groupedBody,
                                                request.url,
                                                request.label,
                                                request.payload
                                            )
                                        } else request
                                    }
                                }
                            }
                            mapped
                        })
                    }

                    else -> {
                        Errors.unexpectedBranch()
                        null
                    }
                }
            }

            15 -> {
                val scope = state as ContextScope
                val block = argument as ContextBlock
                // Both the scope and the block must be non-null here, unlike the nullable scopes
                // in the other block cases.
                block.invoke(scope)
            }

            16 -> {
                // A RecordsLoaded result replaces the list with its items; any other result, or
                // null, keeps the current list.
                val records = state as List<*>?
                val recordsResult = argument as RecordsResult?
                when (recordsResult) {
                    is RecordsLoaded -> recordsResult.items as List<*>
                    else -> records
                }
            }

            17 -> {
                val scope = state as WorkScope?
                val block = argument as Function1<WorkScope?, Any?>
                block.invoke(scope)
            }

            18 -> {
                val scope = state as WorkContext?
                val block = argument as Function1<WorkContext?, Any?>
                block.invoke(scope)
            }

            19 -> {
                val scope = state as SettingsScope?
                val block = argument as Function1<SettingsScope?, Any?>
                block.invoke(scope)
            }

            else -> {
                // Pairs the two values without checks, so either side may be null.
                val syncStatus = state as SyncStatus?
                val page = argument as Page?
                Pair(syncStatus, page)
            }
        }
    }
}
