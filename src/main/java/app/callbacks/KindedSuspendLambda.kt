/*
 * Implements several two-argument suspend lambdas in one class, chosen by kind. Calling it as a
 * function builds a fresh instance through create, which keeps the same kind and stores the first
 * argument as value. That instance's body then runs at once. The body never suspends: it either
 * tests value and returns a Boolean, wraps it in an ErrorResult, or logs it and returns Unit.
 */
package app.callbacks

import android.util.Log
import app.flow.CommandType
import logging.LogForest
import app.outcome.Outcome
import app.outcome.OutcomeError
import app.results.ErrorResult
import app.status.StatusHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class KindedSuspendLambda(arity: Int, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var value: Any? = null

    /**
     * Each call makes a new instance, so one run's value is never seen by another; the arity is
     * always 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val l = KindedSuspendLambda(2, completion as Continuation<Any?>, kind)
        l.value = value
        return l as Continuation<Unit>
    }

    /**
     * Kinds 2 and 7 and above drop the body's result and return Unit; the rest return it. A
     * wrongly typed p1 fails at the cast, and kind 3 and the default need a non-null Throwable.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as StateType?, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
            1 -> (create(p1 as Outcome?, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
            2 -> {
                (create(p1 as String?, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
                Unit
            }
            3 -> (create(p1 as Throwable, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
            4 -> (create(p1 as CommandType?, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
            5 -> (create(p1 as String?, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
            6 -> (create(p1 as StatusHolder, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
            else -> {
                (create(p1 as Throwable, p2 as Continuation<*>) as KindedSuspendLambda).invokeSuspend(Unit)
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            // True only for ShutDown; null gives false.
            0 -> value as StateType? == StateType.ShutDown
            1 -> (value as Outcome?) !is OutcomeError
            2 -> {
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: ${value as String?}")
                Unit
            }
            3 -> {
                val k = value as Throwable
                ErrorResult(k, 1)
            }
            // True for null and for every command except START.
            4 -> value as CommandType? != CommandType.START
            5 -> value as String? == null
            6 -> {
                val k = value as StatusHolder
                k.state.isActive()
            }
            else -> {
                val k = value as Throwable
                LogForest.instance.report(k, "Scheduled messages loading error")
                Unit
            }
        }
    }
}
