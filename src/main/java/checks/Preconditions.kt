/*
 * Each Nothing-typed member throws as soon as it is called, so a call ends the caller's branch;
 * callers choose a member only for the exception type and message shape. Three types are thrown:
 * IllegalArgumentException for bad input, IllegalStateException for broken state, and
 * NullPointerException from throwNullPointer alone. checkArgument is the only member that can
 * return normally, which it does when its condition holds.
 */
package checks

/**
 * Outlined throws the Kotlin compiler and generated code emit (require/check failures, null arguments),
 * under the member names the code uses. app.util, app.checks and util hand on here.
 */
object Preconditions {
    /**
     * This overload has no message, so getMessage() on the thrown exception is null, unlike the
     * fail(message) and fail(subject, message) overloads.
     */
    @JvmStatic fun fail(): Nothing = throw IllegalArgumentException()
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failWith(message: String): Nothing = throw IllegalArgumentException(message)
    /**
     * reportNullArgument raises IllegalArgumentException rather than NullPointerException; a
     * caller that needs the latter uses throwNullPointer.
     */
    @JvmStatic fun reportNullArgument(message: String): Nothing = throw IllegalArgumentException(message)
    /**
     * throwIllegalState, checkFailed and report all raise IllegalStateException with the message
     * as given.
     */
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun checkFailed(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
    /**
     * The subject is appended after the message by string concatenation: failWithSubject(7, "bad
     * index ") throws with "bad index 7", and a null subject appends the text null.
     */
    @JvmStatic fun failWithSubject(subject: Any?, message: String): Nothing = throw IllegalArgumentException(message + subject)
    @JvmStatic fun failFor(subject: Any?, message: String): Nothing = throw IllegalArgumentException(message + subject)
    @JvmStatic fun methodError(subject: Any?, message: String): Nothing = throw IllegalArgumentException(message + subject)
    /**
     * check has no condition of its own and throws IllegalStateException, so it is called only
     * after the caller's test has failed.
     */
    @JvmStatic fun check(subject: Any?, message: String): Nothing = throw IllegalStateException(message + subject)
    @JvmStatic fun failRequired(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun require(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failInvalid(): Nothing = throw IllegalStateException()
    @JvmStatic fun onUnsupportedType(): Nothing = throw IllegalArgumentException()
    @JvmStatic fun fail(subject: Any?, message: String): Nothing = throw IllegalArgumentException(message + subject)
    @JvmStatic fun failWith(subject: Any?, message: String): Nothing = throw IllegalArgumentException(message + subject)

    /** Throws IllegalArgumentException when [condition] is false. */
    @JvmStatic fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }
}
