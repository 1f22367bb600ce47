/*
 * Four suspend bodies share one class. Each secondary constructor lays its arguments into the
 * generic capture fields in its own order. create rebuilds an instance of the same variant from
 * those fields, so each invocation starts from fresh state. While running, variants 1 and 3 reuse
 * the same fields to keep loop state across suspensions, so a field's meaning depends on both
 * variant and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import android.content.SharedPreferences
import content.ContentState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import loading.LoadingState
import scroll.ScrollLambda
import tabs.SelectedTab
import updates.UpdateLambda

/**
 * Suspend lambda shared by several call sites; [variant] picks the body:
 * 0 runs a pointer gesture loop, 1 runs each preferences step whose check passes,
 * 2 reacts to a changed tab id, anything else launches a job per received channel value.
 */
class UserRoleContinuation private constructor(
    @JvmField val variant: Int,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * These fields first hold constructor arguments; variants 1 and 3 overwrite them with
     * iterator, step and data while suspended.
     */
    @JvmField var firstCapture: Any? = null
    @JvmField var secondCapture: Any? = null
    @JvmField var thirdCapture: Any? = null
    @JvmField var state: Any? = null
    /**
     * Resume point for variants 0, 1 and 3; variant 2 never stores a resume point here and keeps
     * the tab index instead.
     */
    @JvmField var label: Int = 0

    /**
     * Variant 2: state is the previous selection, firstCapture the id, secondCapture the content
     * state, thirdCapture the callback, label the index, and scope and list state sit in the
     * fourth and fifth captures.
     */
    constructor(
        selection: SelectedTab?,
        id: String?,
        onSelected: Function1<Any?, Any?>?,
        index: Int,
        contentState: ContentState?,
        scope: ee0.b0_2?,
        listState: i0.z_2?,
        completion: Continuation<Any?>?,
    ) : this(2, scope, listState, completion) {
        state = selection
        firstCapture = id
        thirdCapture = onSelected
        label = index
        secondCapture = contentState
    }

    /**
     * Variant 3: channel goes to secondCapture, animatable to thirdCapture, and the two states to
     * the fourth and fifth captures; create later puts the scope in state.
     */
    constructor(
        channel: ge0.l?,
        animatable: z.d_2?,
        firstState: a1.l1_2?,
        secondState: a1.l1_2?,
        completion: Continuation<Any?>?,
    ) : this(3, firstState, secondState, completion) {
        secondCapture = channel
        thirdCapture = animatable
    }

    /**
     * Variant 1 keeps steps and cleanUps in the fourth and fifth captures; create puts the
     * incoming value in thirdCapture as the starting data.
     */
    constructor(
        steps: List<*>?,
        cleanUps: ArrayList<*>?,
        completion: Continuation<Any?>?,
    ) : this(1, steps, cleanUps, completion)

    /**
     * Variant 0 puts the pointer scope, gesture handler and first callback in the first three
     * captures and the other two callbacks in the fourth and fifth; create puts the scope argument
     * in state.
     */
    constructor(
        pointerScope: f2.v_2?,
        gestureHandler: Function3<Any?, Any?, Any?, Any?>?,
        firstCallback: Function1<Any?, Any?>?,
        secondCallback: Function1<Any?, Any?>?,
        thirdCallback: Function1<Any?, Any?>?,
        completion: Continuation<Any?>?,
    ) : this(0, secondCallback, thirdCallback, completion) {
        firstCapture = pointerScope
        secondCapture = gestureHandler
        thirdCapture = firstCallback
    }

    /**
     * Every variant gets a new instance at label 0, except variant 2, which copies label as the
     * tab index and ignores value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (variant) {
            0 -> {
                val lambda = UserRoleContinuation(
                    firstCapture as f2.v_2?,
                    secondCapture as Function3<Any?, Any?, Any?, Any?>?,
                    thirdCapture as Function1<Any?, Any?>?,
                    fourthCapture as Function1<Any?, Any?>?,
                    fifthCapture as Function1<Any?, Any?>?,
                    continuation
                )
                lambda.state = value
                return lambda
            }
            1 -> {
                val lambda = UserRoleContinuation(
                    fourthCapture as List<*>?,
                    fifthCapture as ArrayList<*>?,
                    continuation
                )
                lambda.thirdCapture = value
                return lambda
            }
            2 -> return UserRoleContinuation(
                state as SelectedTab?,
                firstCapture as String?,
                thirdCapture as Function1<Any?, Any?>?,
                label,
                secondCapture as ContentState?,
                fourthCapture as ee0.b0_2?,
                fifthCapture as i0.z_2?,
                continuation
            )
            else -> {
                val lambda = UserRoleContinuation(
                    secondCapture as ge0.l?,
                    thirdCapture as z.d_2?,
                    fourthCapture as a1.l1_2?,
                    fifthCapture as a1.l1_2?,
                    continuation
                )
                lambda.state = value
                return lambda
            }
        }
    }

    /**
     * Each variant builds a fresh instance with create and starts it with a Unit result; only
     * variant 1 passes the first argument on without a cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> return (create(p1 as ee0.b0_2?, p2 as Continuation<*>) as UserRoleContinuation)
                .invokeSuspend(Result.success(Unit))
            1 -> return (create(p1, p2 as Continuation<*>) as UserRoleContinuation)
                .invokeSuspend(Result.success(Unit))
            // Variant 2 drops invokeSuspend's result and always returns Unit.
            2 -> {
                val lambda = create(p1 as ee0.b0_2?, p2 as Continuation<*>) as UserRoleContinuation
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(p1 as ee0.b0_2?, p2 as Continuation<*>) as UserRoleContinuation)
                .invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each variant branches on label: 0 starts the body, the resume labels continue after a
     * suspended call, and any other label calls com.braze.j2_2.b with a message and returns null.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val pointerScope = firstCapture as f2.v_2?
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = state as ee0.b0_2?
                    val tracker = PressTracker(pointerScope)
                    val gesture = TapGestureLambda(
                        scope,
                        secondCapture as Function3<Any?, Any?, Any?, Any?>?,
                        thirdCapture as Function1<Any?, Any?>?,
                        fourthCapture as Function1<Any?, Any?>?,
                        fifthCapture as Function1<Any?, Any?>?,
                        tracker,
                        null
                    )
                    // label is set before awaitEach so a resume lands in the label 1 branch, which
                    // only rethrows a failure and returns Unit.
                    this.label = 1
                    val outcome = GestureLoop.awaitEach(pointerScope, gesture, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs steps in list order and threads data through them. For each step, a is called
            // on the data and its result is cast to Boolean. If true, a dt.l entry is added to
            // cleanUps and the step's b function produces the new data; if false, the data passes
            // on unchanged. Example: with steps [s1, s2], s1.a false and s2.a true, the result is
            // s2.b applied to the starting data.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val cleanUps: MutableList<Any?>
                val steps: Iterator<*>
                var step: g5.c_2? = null
                var data: Any? = null
                var checked: Any? = null
                var passed: Any? = null
                val label = this.label
                if (label != 0) {
                    // Label 1 resumes after step.a suspended: the step, iterator, cleanup list and
                    // checked data come back from the fields, and the resumed value is the check's
                    // outcome.
                    if (label == 1) {
                        checked = state
                        step = secondCapture as g5.c_2?
                        steps = firstCapture as Iterator<*>
                        cleanUps = thirdCapture as MutableList<Any?>
                        passed = result.getOrThrow()
                    } else {
                        // Label 2 resumes after b suspended, and its resumed value becomes the new
                        // data.
                        if (label != 2) {
                            com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        steps = firstCapture as Iterator<*>
                        cleanUps = thirdCapture as MutableList<Any?>
                        data = result.getOrThrow()
                    }
                } else {
                    result.getOrThrow()
                    // The starting data is read from thirdCapture before that field is reused for
                    // the cleanup list.
                    data = thirdCapture
                    val all = fourthCapture as List<*>
                    cleanUps = fifthCapture as ArrayList<Any?>
                    steps = all.iterator()
                }
                // Resuming at label 1 continues with the outcome of a step's check.
                var atCheck = label == 1
                while (true) {
                    if (atCheck) {
                        if (passed as Boolean) {
                            // The entry is added before b runs, so it stays in cleanUps even if b
                            // then fails.
                            cleanUps.add(dt.l(1, step, null))
                            // Step and checked data are cleared before the call, because a resume
                            // at label 2 needs only the iterator and the cleanup list.
                            thirdCapture = cleanUps
                            firstCapture = steps
                            secondCapture = null
                            state = null
                            this.label = 2
                            data = (step!!.b as Function3<Any?, Any?, Any?, Any?>).invoke(
                                g5.e_2(step.e.value as SharedPreferences, step.f),
                                checked,
                                this
                            )
                            if (data === suspended) {
                                return suspended
                            }
                        } else {
                            // A false check keeps the data that was checked.
                            data = checked
                        }
                    }
                    // On label 0 or 2 the first pass skips straight to fetching a step; after
                    // that, every pass first handles the previous step's check.
                    atCheck = true
                    if (!steps.hasNext()) {
                        // With no steps left the current data is the result, so an empty list
                        // returns the starting value unchanged.
                        return data
                    }
                    step = steps.next() as g5.c_2
                    // Loop state is written back before a is called so that a suspension can
                    // resume at label 1.
                    thirdCapture = cleanUps
                    firstCapture = steps
                    secondCapture = step
                    state = data
                    this.label = 1
                    val outcome = step.a(data, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    // When a answers without suspending, its outcome is handled at the top of the
                    // next pass.
                    checked = data
                    passed = outcome
                }
            }
            // Acts only when id differs from the previous selection's id; with no previous
            // selection, any non-null id counts as a change, and a null id counts as no change.
            2 -> {
                val id = firstCapture as String?
                result.getOrThrow()
                val previous = state as SelectedTab?
                if ((if (previous != null) previous.id else null) != id) {
                    // The scroll check needs a previous selection; the callback then gets
                    // SelectedTab with the stored index and id, keeping the previous scrollToTop
                    // or true when there was none.
                    if (previous != null) {
                        // A ScrollLambda job is started through ee0.f0_2.q when the previous
                        // selection asked for scrollToTop or the content is a LoadingState that is
                        // not loaded.
                        val contentState = secondCapture as ContentState?
                        val scope = fourthCapture as ee0.b0_2?
                        val listState = fifthCapture as i0.z_2?
                        if (previous.scrollToTop || contentState is LoadingState && !contentState.isLoaded()) {
                            ee0.f0_2.q(scope, null, null, ScrollLambda(listState, null, 2), 3)
                        }
                    }
                    (thirdCapture as Function1<Any?, Any?>).invoke(
                        SelectedTab(label, id, if (previous != null) previous.scrollToTop else true)
                    )
                }
                return Unit
            }
            else -> {
                val channel: ge0.w_2 = secondCapture as ge0.l
                // Reads the channel until its iterator answers false. For each value it starts an
                // UpdateLambda job in the scope through ee0.f0_2.q, then asks for the next value.
                val label = this.label
                val iterator: ge0.c_2
                val scope: ee0.b0_2?
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 resumes after iterator.b suspended, and the resumed value is its
                    // answer about whether another value is available.
                    iterator = firstCapture as ge0.c_2
                    scope = state as ee0.b0_2?
                    hasNext = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = state as ee0.b0_2?
                    iterator = channel.iterator()
                    // Scope and iterator are saved before each iterator.b call so a resumed
                    // instance finds them in state and firstCapture.
                    state = scope
                    firstCapture = iterator
                    this.label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    // A false answer is the normal exit and returns Unit.
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.c()
                    // Prefer a newer value that is already waiting in the channel.
                    val latest = ge0.o_2.a(channel.d())
                    // When a newer value is waiting it replaces the received one, which is then
                    // skipped.
                    val item = if (latest == null) received else latest
                    ee0.f0_2.q(
                        scope, null, null,
                        UpdateLambda(
                            item,
                            thirdCapture as z.d_2?,
                            fourthCapture as a1.l1_2?,
                            fifthCapture as a1.l1_2?,
                            null
                        ),
                        3
                    )
                    state = scope
                    firstCapture = iterator
                    this.label = 1
                    hasNext = iterator.b(this)
                } while (hasNext !== COROUTINE_SUSPENDED)
                // Reached only when iterator.b suspended; label 1, scope and iterator are already
                // saved for the resume.
                return COROUTINE_SUSPENDED
            }
        }
    }
}
