/*
 * Republishes errors.ErrorReporter2 in app.util.log as a pure pass-through: field values taken
 * from it at initialization, and methods whose body is a single call to the same-named member with
 * their own arguments. It keeps no state of its own and needs no call order; whatever the target
 * does on a call is what happens here. All methods except report(owner, throwable) and
 * handleThrowable are declared Nothing.
 */
package app.util.log

/** The outlined throw helpers under another package; see [errors.ErrorReporter2]. */
object ErrorReporter2 {
    @JvmField val crashedClasses = errors.ErrorReporter2.crashedClasses
    @JvmField val disabledClasses = errors.ErrorReporter2.disabledClasses
    @JvmField val crashingClasses = errors.ErrorReporter2.crashingClasses
    @JvmField val crashingObjects = errors.ErrorReporter2.crashingObjects
    @JvmField val failed = errors.ErrorReporter2.failed
    /**
     * A Nothing return lets the call stand wherever any type is expected, such as the right side
     * of ?: or an else branch.
     */
    @JvmStatic fun noWhenBranchMatched(): Nothing = errors.ErrorReporter2.noWhenBranchMatched()
    @JvmStatic fun report(): Nothing = errors.ErrorReporter2.report()
    @JvmStatic fun unexpectedBranch(): Nothing = errors.ErrorReporter2.unexpectedBranch()
    @JvmStatic fun reportUnexpected(): Nothing = errors.ErrorReporter2.reportUnexpected()
    @JvmStatic fun unexpectedValue(): Nothing = errors.ErrorReporter2.unexpectedValue()
    @JvmStatic fun unreachable(): Nothing = errors.ErrorReporter2.unreachable()
    @JvmStatic fun reportUnreachable(): Nothing = errors.ErrorReporter2.reportUnreachable()
    @JvmStatic fun reportNoBranch(): Nothing = errors.ErrorReporter2.reportNoBranch()
    @JvmStatic fun reportErrorWhenRelease(): Nothing = errors.ErrorReporter2.reportErrorWhenRelease()
    @JvmStatic fun throwUnexpectedBranch(): Nothing = errors.ErrorReporter2.throwUnexpectedBranch()
    @JvmStatic fun fail(): Nothing = errors.ErrorReporter2.fail()
    @JvmStatic fun throwUnexpected(): Nothing = errors.ErrorReporter2.throwUnexpected()
    @JvmStatic fun reportError(): Nothing = errors.ErrorReporter2.reportError()
    @JvmStatic fun onUnhandledCase(): Nothing = errors.ErrorReporter2.onUnhandledCase()
    @JvmStatic fun noBranchMatched(): Nothing = errors.ErrorReporter2.noBranchMatched()
    /**
     * d only forwards to errors.ErrorReporter2.d, with no arguments.
     */
    @JvmStatic fun d(): Nothing = errors.ErrorReporter2.d()
    @JvmStatic fun unexpectedState(): Nothing = errors.ErrorReporter2.unexpectedState()
    @JvmStatic fun reportUnmatchedCase(): Nothing = errors.ErrorReporter2.reportUnmatchedCase()
    @JvmStatic fun reportUnmatchedBranch(): Nothing = errors.ErrorReporter2.reportUnmatchedBranch()
    @JvmStatic fun reportUnknownShape(): Nothing = errors.ErrorReporter2.reportUnknownShape()
    @JvmStatic fun reportUnknownCause(): Nothing = errors.ErrorReporter2.reportUnknownCause()
    @JvmStatic fun reportUnknown(): Nothing = errors.ErrorReporter2.reportUnknown()
    @JvmStatic fun reportUnhandledCase(): Nothing = errors.ErrorReporter2.reportUnhandledCase()
    @JvmStatic fun reportUnexpectedBranch(): Nothing = errors.ErrorReporter2.reportUnexpectedBranch()
    @JvmStatic fun reportEmpty(): Nothing = errors.ErrorReporter2.reportEmpty()
    @JvmStatic fun onUnexpectedValue(): Nothing = errors.ErrorReporter2.onUnexpectedValue()
    @JvmStatic fun logError(): Nothing = errors.ErrorReporter2.logError()
    @JvmStatic fun failUnmatched(): Nothing = errors.ErrorReporter2.failUnmatched()
    /**
     * In the prefix/suffix family the argument order is value, prefix, suffix; since prefix and
     * suffix are both String, swapping them still compiles.
     */
    @JvmStatic fun report(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.report(value, prefix, suffix)
    @JvmStatic fun fail(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.fail(value, prefix, suffix)
    @JvmStatic fun reportUnexpected(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.reportUnexpected(value, prefix, suffix)
    @JvmStatic fun reportFragmentError(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.reportFragmentError(value, prefix, suffix)
    @JvmStatic fun raise(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.raise(value, prefix, suffix)
    @JvmStatic fun logWarning(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.logWarning(value, prefix, suffix)
    @JvmStatic fun illegalState(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.illegalState(value, prefix, suffix)
    @JvmStatic fun failWith(value: Any?, prefix: String, suffix: String): Nothing = errors.ErrorReporter2.failWith(value, prefix, suffix)
    /**
     * The single-argument unexpectedBranch takes an Any?, so null is a legal value and is
     * forwarded unchanged.
     */
    @JvmStatic fun unexpectedBranch(value: Any?): Nothing = errors.ErrorReporter2.unexpectedBranch(value)
    @JvmStatic fun noSuchElement(): Nothing = errors.ErrorReporter2.noSuchElement()
    /**
     * message is a non-null String; if a Java caller passes null, Kotlin's generated parameter
     * check throws NullPointerException before the target runs.
     */
    @JvmStatic fun report(message: String): Nothing = errors.ErrorReporter2.report(message)
    /**
     * owner and throwable are both non-null. These two return whatever the target returns, so
     * execution can continue after the call.
     */
    @JvmStatic fun report(owner: Any, throwable: Throwable) = errors.ErrorReporter2.report(owner, throwable)
    @JvmStatic fun handleThrowable(owner: Any, throwable: Throwable) = errors.ErrorReporter2.handleThrowable(owner, throwable)
}
