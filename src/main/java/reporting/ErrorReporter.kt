package reporting

/** The outlined throw the outgoing payload mapper makes for a payload type no branch covers; see [errors.ErrorReporter2]. */
object ErrorReporter {
    @JvmStatic fun reportUnknownType(): Nothing = errors.ErrorReporter2.noBranchMatched()
}
