package app.util6

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * The crash shield [AppHelpers]' reflective helpers consult, under the name they use: the
 * Facebook SDK's CrashShieldHandler (a class is "disabled" once it has crashed there).
 */
object CrashShield {
    object disabledClasses {
        fun contains(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)
    }

    fun handleThrowable(owner: Any, throwable: Throwable) {
        CrashShieldHandler.handleThrowable(throwable, owner)
    }
}

/** Host-name parsing [AppHelpers.canonicalizeHost] uses. */
object HostNames {
    /**
     * The 16 bytes of the IPv6 literal in input[start, end), or null when it is not one. The
     * literal is parsed by InetAddress (a text with ':' is never looked up).
     */
    fun decodeIpv6(start: Int, end: Int, input: String): ByteArray? =
        try {
            InetAddress.getByName(input.substring(start, end)).address.takeIf { it.size == 16 }
        } catch (_: UnknownHostException) {
            null
        }
}

/** The argument-count checks of [AppHelpers] report a wrong count with this. */
object SizeErrors {
    fun report(tag: String, expected: Int, found: Int, requirement: String): Nothing =
        throw IllegalArgumentException("$tag$requirement$expected parameters found $found")
}

/** The keyword chips' list (the R8 holders pass app.util.TrackedArrayList). */
typealias KeywordList = app.util.TrackedArrayList<String>
