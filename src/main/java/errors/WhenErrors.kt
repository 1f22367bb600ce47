package errors

/** The outlined throw of an unmatched `when` (noBranchMatched) under the name 4 files import; built once in ErrorReporter2. */
typealias WhenErrors = ErrorReporter2
