@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package signin

import applesignin.AppleNeedsMerge
import applesignin.AppleSignInResult
import applesignin.AppleSignedIn
import com.google.android.gms.internal.measurement.ErrorReporter2
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams
import com.mobile.analytics.generated.Auth
import errors.ErrorReporter
import googlesignin.GoogleNeedsMerge
import googlesignin.GoogleSignInResult
import googlesignin.GoogleSignedIn
import screenstate.IdleState
import signinprefs.AuthPreferences
import signinstate.AuthDestination
import signinstate.ConnectChannelEvent
import signinstate.HomeEvent
import signinstate.SignInProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * One suspend lambda class covers seven sign-in result handlers, chosen by caseIndex. Case 0 is a
 * Google failure, 1 an Apple result, 2 an Apple failure, 3 a Facebook failure, 4 a destination and
 * provider pair, 5 a plain error, and any other index a Google result. argument holds the value
 * passed to create.
 */
class AuthResultContinuation(
    @JvmField val caseIndex: Int,
    completion: Continuation<Any?>?,
    @JvmField val owner: SignInViewModel,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var argument: Any? = null

    /**
     * Every call builds a fresh instance with its own argument, so concurrent runs never share
     * one. Any index outside 0-5 becomes 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val next = AuthResultContinuation(0, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
            1 -> {
                val next = AuthResultContinuation(1, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
            2 -> {
                val next = AuthResultContinuation(2, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
            3 -> {
                val next = AuthResultContinuation(3, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
            4 -> {
                val next = AuthResultContinuation(4, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
            5 -> {
                val next = AuthResultContinuation(5, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
            else -> {
                val next = AuthResultContinuation(6, completion as Continuation<Any?>, owner)
                next.argument = value
                return next as Continuation<Unit>
            }
        }
    }

    /**
     * The handler body runs at once, and Unit is returned even when invokeSuspend returned null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val next = create(p1 as Throwable, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
            1 -> {
                val next = create(p1 as AppleSignInResult, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
            2 -> {
                val next = create(p1 as Throwable, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
            3 -> {
                val next = create(p1 as Throwable, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
            4 -> {
                val next = create(p1 as Pair<*, *>, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
            5 -> {
                val next = create(p1 as Throwable, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
            else -> {
                val next = create(p1 as GoogleSignInResult, p2 as Continuation<*>) as AuthResultContinuation
                val unit = Unit
                next.invokeSuspend(Result.success<Any?>(unit))
                return unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val error = argument as Throwable
                // A failed result is rethrown here, before any tracking or state change.
                result.getOrThrow()
                val provider = SignInProvider.GOOGLE
                val owner = this.owner
                // The failure is tracked before the error is emitted.
                SignInViewModel.trackSignInFailure(owner, provider, error)
                SignInViewModel.emitSignInError(owner, error)
                return Unit
            }
            1 -> {
                val appleResult = argument as AppleSignInResult
                result.getOrThrow()
                val owner = this.owner
                val prefs = owner.authPrefs as AuthPreferences
                val provider = SignInProvider.APPLE
                // The brand is stored before branching. It is therefore saved for the merge path,
                // the signed-in path, and even an unexpected result type.
                prefs.setLastSuccessAuthBrand(provider)
                if (appleResult is AppleNeedsMerge) {
                    val analytics = owner.analytics
                    analytics.track(Auth.Apple.NeedMergeEvent())
                    val state = owner.screenState
                    // The screen is set busy before the connect event is interpreted.
                    val busy = owner.busyState()
                    state.updateState(null, busy)
                    owner.interpretAuthResult(ConnectChannelEvent(ConnectChannelParams(provider, appleResult.credential)))
                } else {
                    // Any other result type is reported and returns null, and onSignedIn is not
                    // called.
                    if (appleResult !is AppleSignedIn) {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                    owner.signInCompletion.onSignedIn(provider)
                }
                return Unit
            }
            2 -> {
                val error = argument as Throwable
                result.getOrThrow()
                val provider = SignInProvider.APPLE
                val owner = this.owner
                SignInViewModel.trackSignInFailure(owner, provider, error)
                SignInViewModel.emitSignInError(owner, error)
                return Unit
            }
            3 -> {
                val error = argument as Throwable
                result.getOrThrow()
                val provider = SignInProvider.FACEBOOK
                val owner = this.owner
                SignInViewModel.trackSignInFailure(owner, provider, error)
                SignInViewModel.emitSignInError(owner, error)
                return Unit
            }
            4 -> {
                val pair = argument as Pair<*, *>
                result.getOrThrow()
                val destination = pair.first as AuthDestination
                val provider = pair.second as SignInProvider
                val owner = this.owner
                val state = owner.screenState
                // The state returns to idle before routing, whichever destination follows.
                state.updateState(null, IdleState.instance)
                // These params carry only the provider, unlike the merge path, which also passes a
                // credential.
                val params = ConnectChannelParams(provider)
                val event: ErrorReporter2
                if (destination == AuthDestination.home) {
                    event = HomeEvent.instance
                } else {
                    // A destination other than home or connect is reported and returns null, after
                    // the state has already been set to idle.
                    if (destination != AuthDestination.connect) {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                    event = ConnectChannelEvent(params)
                }
                owner.interpretAuthResult(event)
                return Unit
            }
            5 -> {
                val error = argument as Throwable
                result.getOrThrow()
                // Unlike cases 0, 2 and 3, this error is emitted with no provider and no failure
                // tracking.
                SignInViewModel.emitSignInError(this.owner, error)
                return Unit
            }
            else -> {
                val googleResult = argument as GoogleSignInResult
                result.getOrThrow()
                val owner = this.owner
                val prefs = owner.authPrefs as AuthPreferences
                val provider = SignInProvider.GOOGLE
                prefs.setLastSuccessAuthBrand(provider)
                if (googleResult is GoogleNeedsMerge) {
                    val analytics = owner.analytics
                    analytics.track(Auth.Google.NeedMergeEvent())
                    val state = owner.screenState
                    val busy = owner.busyState()
                    state.updateState(null, busy)
                    owner.interpretAuthResult(ConnectChannelEvent(ConnectChannelParams(provider, googleResult.credential)))
                } else {
                    if (googleResult !is GoogleSignedIn) {
                        ErrorReporter.unexpectedBranch()
                        return null
                    }
                    owner.signInCompletion.onSignedIn(provider)
                }
                return Unit
            }
        }
    }
}
