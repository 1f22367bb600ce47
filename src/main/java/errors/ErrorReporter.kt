package errors

import logging.LogForest

/**
 * Reports a case the code does not handle (an unknown enum value, subtype or branch) to the error log and
 * returns, so the caller can go on with its fallback (most return null). Unlike [ErrorReporter2] nothing is thrown.
 */
object ErrorReporter {
    @JvmStatic fun report() = log("Unexpected value")
    @JvmStatic fun report(vararg parts: Any?) = log(parts.joinToString(""))
    @JvmStatic fun reportUnhandled() = log("Unhandled case")
    @JvmStatic fun reportUnreachable() = log("Unreachable branch reached")
    @JvmStatic fun unexpectedBranch() = log("Unexpected branch")
    @JvmStatic fun noWhenBranchMatched() = log("No when branch matched")
    @JvmStatic fun reportUnknownAdapter() = log("Unknown question adapter")

    private fun log(message: String) {
        LogForest.e(IllegalStateException(message), message)
    }
}
