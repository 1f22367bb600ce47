package errors

/**
 * The outlined throws under the names 6 files call as errors.Errors: the unmatched-`when` ones hand on to
 * ErrorReporter2 (NoWhenBranchMatchedException); raise is a failed `require` (androidx core's
 * "bitmap is null"), raiseInvalid a failed assertion (okhttp's "Invalid IPv6 address").
 */
object Errors {
    @JvmStatic fun unreachable(): Nothing = ErrorReporter2.unreachable()
    @JvmStatic fun unexpectedBranch(): Nothing = ErrorReporter2.unexpectedBranch()
    @JvmStatic fun noWhenBranch(): Nothing = ErrorReporter2.noWhenBranchMatched()
    @JvmStatic fun noBranch(): Nothing = ErrorReporter2.noBranchMatched()
    @JvmStatic fun raise(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun raiseInvalid(message: String): Nothing = throw AssertionError(message)
}
