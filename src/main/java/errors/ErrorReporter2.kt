/*
 * Throws the failure a caller asks for by member name and overload, and lets code check or report
 * objects that crashed through CrashShieldHandler from the Facebook SDK. Apart from noSuchElement,
 * each no-argument member throws a new NoWhenBranchMatchedException. The three-argument ones throw
 * an IllegalStateException built from their parts. report and handleThrowable with an owner pass
 * the throwable on instead of throwing. The five fields share one CrashingObjects whose contains
 * reads CrashShieldHandler's record, so any of them works with the in operator.
 */
package errors

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Outlined throws the Kotlin compiler emits (an unmatched `when`, a missing element, a failed state check)
 * merged with the Facebook SDK's CrashShieldHandler (report/handleThrowable, the crashing-object check),
 * under the member names the code uses. app.errors.ErrorReporter2 and app.reporting.ErrorReporter2 hand on here.
 */
object ErrorReporter2 {
    /** CrashShieldHandler's set of objects whose methods crashed, as the `contains` check the code makes. */
    @JvmField val crashedClasses = CrashingObjects()
    /**
     * These four aliases must stay below crashedClasses, which has to be initialized before these
     * lines read it. All five fields then refer to the same instance.
     */
    @JvmField val disabledClasses = crashedClasses
    @JvmField val crashingClasses = crashedClasses
    @JvmField val crashingObjects = crashedClasses
    @JvmField val failed = crashedClasses
    /**
     * Each no-argument member down to failUnmatched throws a new NoWhenBranchMatchedException
     * without a message. The members differ in name alone.
     */
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun report(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnexpected(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unexpectedValue(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportNoBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportErrorWhenRelease(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun throwUnexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun throwUnexpected(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportError(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun onUnhandledCase(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun d(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unexpectedState(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnmatchedCase(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnmatchedBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnknownShape(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnknownCause(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnknown(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnhandledCase(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportUnexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun reportEmpty(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun onUnexpectedValue(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun logError(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun failUnmatched(): Nothing = throw NoWhenBranchMatchedException()
    /**
     * The message is prefix + value + suffix, with string concatenation printing a null value as
     * null. For example, value 7, prefix "Index " and suffix " too big" give
     * IllegalStateException("Index 7 too big").
     */
    @JvmStatic fun report(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun fail(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun reportUnexpected(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun reportFragmentError(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun raise(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun logWarning(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun illegalState(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    @JvmStatic fun failWith(value: Any?, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    /**
     * value goes through Kotlin's Any?.toString, so a null value yields the message null instead
     * of a NullPointerException.
     */
    @JvmStatic fun unexpectedBranch(value: Any?): Nothing = throw NoWhenBranchMatchedException(value.toString())
    /**
     * Takes no arguments but throws NoSuchElementException, not NoWhenBranchMatchedException.
     */
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
    /**
     * A single String becomes the IllegalStateException message, whereas report() throws
     * NoWhenBranchMatchedException.
     */
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    /**
     * Owner comes first here but second in CrashShieldHandler.handleThrowable(throwable, owner).
     * report and handleThrowable make the same call, are not declared Nothing, and return what the
     * handler returns.
     */
    @JvmStatic fun report(owner: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, owner)
    @JvmStatic fun handleThrowable(owner: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, owner)
}

/** Whether CrashShieldHandler has seen the object (an instance or a class) crash. */
class CrashingObjects {
    /**
     * Answers by asking CrashShieldHandler.isObjectCrashing about owner. Because of the !!, a null
     * owner throws NullPointerException rather than giving false.
     */
    operator fun contains(owner: Any?): Boolean = CrashShieldHandler.isObjectCrashing(owner!!)
}
