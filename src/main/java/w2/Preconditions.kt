/*
 * Exposes, for callers in package w2, one static method per checks.Preconditions member with the
 * same name and parameters, each forwarding its arguments unchanged. There is no state and no
 * added logic. Each member but checkArgument is declared as returning Nothing, which lets the
 * compiler treat the call as ending the current branch. The thrown exception and its message are
 * decided by checks.Preconditions alone.
 */
package w2

/** The outlined throw helpers under another package; see [checks.Preconditions]. */
object Preconditions {
    /**
     * fail and failWith are overloaded by parameter list (fail takes none, a message, or a subject
     * and message). The call site's arguments select the overload, and the matching
     * checks.Preconditions overload is called.
     */
    @JvmStatic fun fail(): Nothing = checks.Preconditions.fail()
    @JvmStatic fun fail(message: String): Nothing = checks.Preconditions.fail(message)
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = checks.Preconditions.throwIllegalArgument(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = checks.Preconditions.illegalArgument(message)
    @JvmStatic fun failArgument(message: String): Nothing = checks.Preconditions.failArgument(message)
    @JvmStatic fun failWith(message: String): Nothing = checks.Preconditions.failWith(message)
    @JvmStatic fun reportNullArgument(message: String): Nothing = checks.Preconditions.reportNullArgument(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = checks.Preconditions.throwIllegalState(message)
    @JvmStatic fun checkFailed(message: String): Nothing = checks.Preconditions.checkFailed(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = checks.Preconditions.throwNullPointer(message)
    /**
     * Helpers with a subject take it as Any?, so null is accepted and forwarded as is.
     */
    @JvmStatic fun failWithSubject(subject: Any?, message: String): Nothing = checks.Preconditions.failWithSubject(subject, message)
    @JvmStatic fun failFor(subject: Any?, message: String): Nothing = checks.Preconditions.failFor(subject, message)
    @JvmStatic fun methodError(subject: Any?, message: String): Nothing = checks.Preconditions.methodError(subject, message)
    @JvmStatic fun check(subject: Any?, message: String): Nothing = checks.Preconditions.check(subject, message)
    @JvmStatic fun failRequired(message: String): Nothing = checks.Preconditions.failRequired(message)
    @JvmStatic fun require(message: String): Nothing = checks.Preconditions.require(message)
    @JvmStatic fun report(message: String): Nothing = checks.Preconditions.report(message)
    @JvmStatic fun failInvalid(): Nothing = checks.Preconditions.failInvalid()
    @JvmStatic fun onUnsupportedType(): Nothing = checks.Preconditions.onUnsupportedType()
    @JvmStatic fun fail(subject: Any?, message: String): Nothing = checks.Preconditions.fail(subject, message)
    @JvmStatic fun failWith(subject: Any?, message: String): Nothing = checks.Preconditions.failWith(subject, message)
    /**
     * Unlike the rest, this has no declared Nothing result; its type is inferred from
     * checks.Preconditions.checkArgument.
     */
    @JvmStatic fun checkArgument(condition: Boolean) = checks.Preconditions.checkArgument(condition)
}
