package errors

/**
 * The outlined failure throws under the name the decompiled argument classes and fragments import;
 * hands on to [checks.Preconditions] and [ErrorReporter2].
 */
object Failures {
    /** A required argument is missing or null (IllegalArgumentException, as Safe Args throws). */
    @JvmStatic fun fail(message: String): Nothing = checks.Preconditions.fail(message)

    /** "Fragment <fragment> has null arguments" and the like (IllegalStateException). */
    @JvmStatic fun fail(subject: Any?, prefix: String, suffix: String): Nothing = ErrorReporter2.report(subject, prefix, suffix)

    /** An exhaustive when that met no branch. */
    @JvmStatic fun noMatchingBranch(): Nothing = ErrorReporter2.reportUnexpectedBranch()
}
