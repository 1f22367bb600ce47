package errors

/** The outlined throw of an unmatched `when` (fail/noBranchMatched/noWhenBranchMatched) under the name 4 files import; built once in ErrorReporter2. */
typealias Unreachable = ErrorReporter2
